/*
 * Builds the decorated layout for a custom-view notification. On API levels below 24 it wraps the
 * builder's own RemoteViews in a standard template that supplies the icon, the count or overflow
 * text, the time, the action buttons and the top padding. On API 24 and above the create methods
 * return null, and applyStyle installs the platform's decorated style on the Notification.Builder
 * instead. The heads-up view uses bigContentView, or contentView if that is null, and shows
 * actions. The big view uses contentView without actions.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.res.Resources;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import widget.dd.com.overdrop.free.R;

public final class DecoratedCustomViewStyle extends MapViewContainer {
    @Override
    public final String getStyleName() {
        return "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle";
    }

    @Override
    public final RemoteViews createHeadsUpContentView() {
        // Below API 24 the heads-up layout is built here; from 24 on, null is returned so that the
        // platform style handles it.
        if (Build.VERSION.SDK_INT < 24) {
            NotificationBuilder notificationBuilder = (NotificationBuilder) this.builder;
            RemoteViews remoteViews = notificationBuilder.bigContentView;
            if (remoteViews == null) {
                remoteViews = notificationBuilder.contentView;
            }
            // If neither custom view is set, nothing is decorated and the method returns null.
            if (remoteViews != null) {
                return buildDecoratedView(remoteViews, true);
            }
        }
        return null;
    }

    @Override
    public final RemoteViews createBigContentView() {
        RemoteViews remoteViews;
        // Null is returned on API 24 and above, or when no contentView exists to wrap; otherwise
        // the big view is built without action buttons.
        if (Build.VERSION.SDK_INT >= 24 || (remoteViews = ((NotificationBuilder) this.builder).contentView) == null) {
            return null;
        }
        return buildDecoratedView(remoteViews, false);
    }

    /**
     * Fills the notification_template_custom_big layout from the builder's fields and places a
     * clone of innerView into its main column. The actions row is filled only when showActions is
     * true. Visibility values 0 and 8 are View.VISIBLE and View.GONE.
     */
    public final RemoteViews buildDecoratedView(RemoteViews innerView, boolean showActions) {
        NotificationBuilder notificationBuilder = (NotificationBuilder) this.builder;
        Resources resources = notificationBuilder.context.getResources();
        RemoteViews remoteViews = new RemoteViews(notificationBuilder.context.getPackageName(),
                R.layout.notification_template_custom_big);
        // With a large icon, that icon takes the main icon slot and the small icon moves to
        // right_icon on a coloured background. The inner glyph is the right icon size minus twice
        // the background padding.
        if (notificationBuilder.largeIcon != null) {
            remoteViews.setViewVisibility(R.id.icon, 0);
            remoteViews.setImageViewBitmap(R.id.icon, createColoredBitmap(notificationBuilder.largeIcon, 0, 0));
            if (notificationBuilder.notification.icon != 0) {
                int rightIconSize = resources.getDimensionPixelSize(R.dimen.notification_right_icon_size);
                int iconSize = rightIconSize
                        - resources.getDimensionPixelSize(R.dimen.notification_small_icon_background_padding) * 2;
                remoteViews.setImageViewBitmap(R.id.right_icon, createIconWithBackground(
                        notificationBuilder.notification.icon, rightIconSize, iconSize, notificationBuilder.color));
                remoteViews.setViewVisibility(R.id.right_icon, 0);
            }
        } else if (notificationBuilder.notification.icon != 0) {
            remoteViews.setViewVisibility(R.id.icon, 0);
            int backgroundSize = resources.getDimensionPixelSize(R.dimen.notification_large_icon_width)
                    - resources.getDimensionPixelSize(R.dimen.notification_big_circle_margin);
            int iconSize = resources.getDimensionPixelSize(R.dimen.notification_small_icon_size_as_large);
            remoteViews.setImageViewBitmap(R.id.icon, createIconWithBackground(
                    notificationBuilder.notification.icon, backgroundSize, iconSize, notificationBuilder.color));
        }
        CharSequence title = notificationBuilder.contentTitle;
        if (title != null) {
            remoteViews.setTextViewText(R.id.title, title);
        }
        CharSequence text = notificationBuilder.contentText;
        // The third line is shown when there is content text or a positive number.
        boolean showLine3;
        if (text != null) {
            remoteViews.setTextViewText(R.id.text, text);
            showLine3 = true;
        } else {
            showLine3 = false;
        }
        boolean showRightSide;
        if (notificationBuilder.number > 0) {
            int maxNumber = resources.getInteger(R.integer.status_bar_notification_info_maxnum);
            // Counts above the maxnum resource show the overflow string instead of the number.
            // Smaller counts are formatted with the default locale's integer format.
            if (notificationBuilder.number > maxNumber) {
                remoteViews.setTextViewText(R.id.info, resources.getString(R.string.status_bar_notification_info_overflow));
            } else {
                remoteViews.setTextViewText(R.id.info, NumberFormat.getIntegerInstance().format(notificationBuilder.number));
            }
            remoteViews.setViewVisibility(R.id.info, 0);
            showRightSide = true;
            showLine3 = true;
        } else {
            remoteViews.setViewVisibility(R.id.info, 8);
            showRightSide = false;
        }
        // The time is shown only when showWhen is set and when is nonzero. Either one also makes
        // the right side visible.
        long when = notificationBuilder.showWhen ? notificationBuilder.notification.when : 0L;
        if (when != 0L) {
            remoteViews.setViewVisibility(R.id.time, 0);
            remoteViews.setLong(R.id.time, "setTime", when);
            showRightSide = true;
        }
        remoteViews.setViewVisibility(R.id.right_side, showRightSide ? 0 : 8);
        remoteViews.setViewVisibility(R.id.line3, showLine3 ? 0 : 8);
        remoteViews.removeAllViews(R.id.actions);
        ArrayList actions = notificationBuilder.actions;
        List list;
        // The copied list is null when the builder has no actions, which leaves the actions row
        // hidden.
        if (actions == null) {
            list = null;
        } else {
            ArrayList copy = new ArrayList<>();
            int size = actions.size();
            for (int i = 0; i < size; i++) {
                NotificationAction action = (NotificationAction) actions.get(i);
                copy.add(action);
            }
            list = copy;
        }
        int count;
        int actionsVisibility;
        // At most three action buttons are shown.
        if (showActions && list != null && (count = Math.min(list.size(), 3)) > 0) {
            for (int i = 0; i < count; i++) {
                NotificationAction action = (NotificationAction) list.get(i);
                PendingIntent actionIntent = action.actionIntent;
                CharSequence actionTitle = action.title;
                // An action without a PendingIntent uses the tombstone layout and gets no click
                // handler.
                boolean tombstone = actionIntent == null;
                RemoteViews button = new RemoteViews(notificationBuilder.context.getPackageName(),
                        tombstone ? R.layout.notification_action_tombstone : R.layout.notification_action);
                IconCompat icon = action.getIcon();
                if (icon != null) {
                    button.setImageViewBitmap(R.id.action_image,
                            createColoredBitmap(icon, R.color.notification_action_color_filter, 0));
                }
                button.setTextViewText(R.id.action_text, actionTitle);
                if (!tombstone) {
                    button.setOnClickPendingIntent(R.id.action_container, action.actionIntent);
                }
                // The title becomes the button's content description, so accessibility services
                // read the same text that is shown.
                button.setContentDescription(R.id.action_container, actionTitle);
                remoteViews.addView(R.id.actions, button);
            }
            actionsVisibility = 0;
        } else {
            actionsVisibility = 8;
        }
        remoteViews.setViewVisibility(R.id.actions, actionsVisibility);
        remoteViews.setViewVisibility(R.id.action_divider, actionsVisibility);
        // The template's own title and text views are hidden, because the custom view replaces the
        // main column's content.
        remoteViews.setViewVisibility(R.id.title, 8);
        remoteViews.setViewVisibility(R.id.text2, 8);
        remoteViews.setViewVisibility(R.id.text, 8);
        remoteViews.removeAllViews(R.id.notification_main_column);
        // A clone is added so that the caller's RemoteViews object is not itself attached to this
        // layout.
        remoteViews.addView(R.id.notification_main_column, innerView.clone());
        remoteViews.setViewVisibility(R.id.notification_main_column, 0);
        Resources resources1 = notificationBuilder.context.getResources();
        int topPad = resources1.getDimensionPixelSize(R.dimen.notification_top_pad);
        int topPadLargeText = resources1.getDimensionPixelSize(R.dimen.notification_top_pad_large_text);
        float fontScale = resources1.getConfiguration().fontScale;
        // The font scale is clamped to the range 1.0 to 1.3, so the blend weight below stays
        // between 0 and 1.
        if (fontScale < 1.0F) {
            fontScale = 1.0F;
        } else if (fontScale > 1.3F) {
            fontScale = 1.3F;
        }
        // Blend the top padding between the normal and the large-text value by font scale.
        float largeTextWeight = (fontScale - 1.0F) / 0.29999995F;
        // For example, with fontScale 1.15 the weight is about 0.5. If topPad were 2 and
        // topPadLargeText 4, the top padding would be round(0.5 × 4 + 0.5 × 2) = 3.
        remoteViews.setViewPadding(R.id.notification_main_column_container, 0,
                Math.round(largeTextWeight * topPadLargeText + (1.0F - largeTextWeight) * topPad), 0, 0);
        return remoteViews;
    }

    @Override
    public final void prepareLayout() {
        if (Build.VERSION.SDK_INT >= 24) {
            return;
        }
        RemoteViews remoteViews = ((NotificationBuilder) this.builder).contentView;
    }

    @Override
    public final void applyStyle(PlatformBuilderHolder builder) {
        // Only API 24 and above have the platform decorated style to set on the builder.
        if (Build.VERSION.SDK_INT >= 24) {
            ((Notification.Builder) builder.platformBuilder).setStyle(Api24Styles.createDecoratedCustomViewStyle());
        }
    }

    public DecoratedCustomViewStyle(int i, boolean z) {
        super(i, z);
    }
}
