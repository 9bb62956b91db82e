package unnamed;

/**
 * A public utility class for storing Options used for encoding/decoding GIF images.
 */
public abstract class GifOptions {
  /**
   * Key for the preferred decode format. It defaults to DecodePreference.DEFAULT when no value is
   * set.
   */
  public static final OptionKey DECODE_FORMAT =
      OptionKey.of(DecodePreference.DEFAULT, "com.bumptech.glide.load" + ".resource.gif.GifOptions.DecodeFormat");

  /**
   * Set to {@code true} to disable animation. Defaults to {@code false}.
   */
  public static final OptionKey DISABLE_ANIMATION =
      OptionKey.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
