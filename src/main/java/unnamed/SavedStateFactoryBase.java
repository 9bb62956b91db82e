/*
 * Stores the saved-state owner it is given, fixed for subclasses.
 */
package unnamed;

/** Base of SavedStateFactoryImpl; keeps the saved-state owner it is built for. */
public class SavedStateFactoryBase {
    public final SavedStateOwner owner;

    public SavedStateFactoryBase(SavedStateOwner owner) {
        this.owner = owner;
    }
}
