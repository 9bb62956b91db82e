package unnamed;

/** The owner of the saved state a SavedStateFactoryBase is built for. */
public interface SavedStateOwner {
}
