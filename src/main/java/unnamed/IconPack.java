/*
 * Order matters: IconResolver's table is read by position, so moving a constant changes which
 * icons it gets.
 */
package unnamed;

/**
 * The weather icon sets, in the order IconResolver's table reads them.
 */
public enum IconPack {
    CLIMACONS,
    MATERIAL,
    WEATHERCONS,
    STATUS_BAR,
    SPACE,
    REALISTIC,
    ATARAXIA,
    MINIMAL,
    WEATHERLY,
    WEATHERLY_SHADOW,
    DOTTED
}
