/*
 * JSON element whose text form is whatever the subclass's describe returns.
 */
package unnamed;

public abstract class ProfileDescriptor extends JsonElement {
    public static final ProfileDescriptorCompanion Companion = new ProfileDescriptorCompanion();

    public abstract String describe();

    @Override
    public String toString() {
        return describe();
    }
}
