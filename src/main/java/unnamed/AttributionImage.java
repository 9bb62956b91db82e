package unnamed;

/**
 * One image of an ad's attribution (AdAttribution's images).
 */
public class AttributionImage {
}
