/*
 * Copies the builder's four handler maps into new HashMaps, so later puts or removes on the
 * builder's maps don't change this object; each builder field must be a HashMap.
 */
package unnamed;

import java.util.HashMap;

public final class HandlerMaps
{

	public final HashMap inputHandlers;
	public final HashMap keyHandlers;
	public final HashMap outputHandlers;
	public final HashMap pairHandlers;

	public HandlerMaps(HandlerMapsBuilder builder)
	{
		inputHandlers = new HashMap<>((HashMap) builder.inputHandlers);
		keyHandlers = new HashMap<>((HashMap) builder.keyHandlers);
		outputHandlers = new HashMap<>((HashMap) builder.outputHandlers);
		pairHandlers = new HashMap<>((HashMap) builder.pairHandlers);
	}
}
