/*
 * Extends h9b with released and started flags, an integer state, and a shared table of four sample
 * rates.
 */
package unnamed;

public final class AudioEncodingState extends h9b {
    public boolean released;
    public static final int[] SAMPLE_RATES;
    public int state;
    public boolean started;

    static {
        SAMPLE_RATES = new int[]{5512, 11025, 22050, 44100};
    }

    public AudioEncodingState(int type, Object output) {
        super(type, output);
    }
}
