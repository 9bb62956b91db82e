package unnamed;

/** The scope image content is drawn in (ImageContentScope narrows it). */
public interface ImageScope {
}
