/*
 * Holds one shared Converter, built once at class load from ValueFactory(7).
 */
package unnamed;

public abstract class ConverterHolder {
	public static final Converter converter;

	static {
		converter = new Converter(new ValueFactory(7));
	}
}
