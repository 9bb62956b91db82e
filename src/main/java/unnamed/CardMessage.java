/*
 * Holds a card-type in-app message: the body goes to InAppMessage with MessageType.CARD, and the
 * seven extra fields are fixed at construction. Equality first compares hash codes and then each
 * field. Subtitle, background image and both actions may be null; title, image data and campaign
 * id are dereferenced without checks.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public final class CardMessage extends InAppMessage {
    public final TextData title;
    public final TextData subtitle;
    public final ActionData primaryAction;
    public final ActionData secondaryAction;
    public final String campaignId;
    public final ImageData imageData;
    public final ImageData backgroundData;

    /**
     * title, imageData and campaignId must be non-null, because hashCode and equals call methods
     * on them without null checks.
     */
    public CardMessage(TextSearchConfig messageBody, TextData title, TextData subtitle, ActionData primaryAction, ActionData secondaryAction, String campaignId, ImageData imageData, ImageData backgroundData) {
        super(messageBody, MessageType.CARD);
        this.title = title;
        this.subtitle = subtitle;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.campaignId = campaignId;
        this.imageData = imageData;
        this.backgroundData = backgroundData;
    }

    @Override
    public final ActionData getPrimaryAction() {
        ActionData actionData = this.primaryAction;
        return actionData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof CardMessage)) {
                return false;
            }
            CardMessage message = (CardMessage) obj;
            ActionData otherSecondaryAction = message.secondaryAction;
            ActionData actionData = message.primaryAction;
            ImageData imageData = message.backgroundData;
            TextData textData = message.subtitle;
            // Hash codes are compared before any field, so two cards whose hashes differ are
            // unequal without further checks.
            if (hashCode() != message.hashCode()) {
                return false;
            }
            TextData textData2 = this.subtitle;
            // A null on this side matches only a null on the other side, and a non-null value
            // defers to its own equals; e.g. a null subtitle here against a non-null one there
            // returns false.
            if ((textData2 != null || textData == null) && (textData2 == null || textData2.equals(textData))) {
                ImageData imageData2 = this.backgroundData;
                if ((imageData2 != null || imageData == null) && (imageData2 == null || imageData2.equals(imageData))) {
                    ActionData actionData2 = this.primaryAction;
                    if ((actionData2 != null || actionData == null) && (actionData2 == null || actionData2.equals(actionData))) {
                        ActionData actionData3 = this.secondaryAction;
                        if ((actionData3 != null || otherSecondaryAction == null) && (actionData3 == null || actionData3.equals(otherSecondaryAction))) {
                            // Reached only after every nullable field has matched; these three
                            // fields are compared directly.
                            return this.title.equals(message.title) && this.imageData.equals(message.imageData) && this.campaignId.equals(message.campaignId);
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int hashCode2 = this.subtitle != null ? this.subtitle.hashCode() : 0;
        if (this.backgroundData != null) {
            hashCode = this.backgroundData.hashCode();
        }
        // Actions feed the hash through their value field, not through their own hashCode; a null
        // action adds 0.
        int actionHash = this.primaryAction != null ? this.primaryAction.value.hashCode() : 0;
        int actionHash2 = this.secondaryAction != null ? this.secondaryAction.value.hashCode() : 0;
        // The parts are summed, so the order of fields doesn't matter; swapping the primary and
        // secondary actions gives the same hash.
        return hashCode2 + this.title.hashCode() + this.imageData.hashCode() + actionHash + this.campaignId.hashCode() + hashCode + actionHash2;
    }
}
