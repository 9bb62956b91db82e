package unnamed;

/**
 * Writes the first three values of the source to the writer.
 */
public final class PixelFormatConfig extends BaseConfig {

    public PixelFormatConfig(int a, int b, int c) {
        super(a, b, c);
    }

    /**
     * The default passes 3, 0 and 2 to the base config.
     */
    public static final PixelFormatConfig DEFAULT = new PixelFormatConfig(3, 0,  2);

    @Override
    public final void apply(ValueSource source, Writer writer, Environment env, State state, Flags ruling) {
        // Only indexes 0 to 2 are read; the source must hold at least three values.
        writer.write(source.get(0), source.get(1), source.get(2));
    }

}
