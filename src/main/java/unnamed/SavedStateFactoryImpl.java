/*
 * Concrete saved-state factory that only passes its owner to the base.
 */
package unnamed;

public final class SavedStateFactoryImpl extends SavedStateFactoryBase {

    public SavedStateFactoryImpl(SavedStateOwner savedStateOwner) {
        super(savedStateOwner);
    }
}
