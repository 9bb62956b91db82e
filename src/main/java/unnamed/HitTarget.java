package unnamed;

/** What an EventListener2 is told was hit. */
public interface HitTarget {
}
