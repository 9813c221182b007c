package app.util;

/**
 * A closed interval [min, max]; both ends count as inside. Bounds and values must be of one
 * Comparable type (all Integer or all Float).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Range {

    private final Comparable min;
    private final Comparable max;

    public Range(Comparable min, Comparable max) {
        this.min = min;
        this.max = max;
    }

    public boolean contains(Comparable value) {
        return min.compareTo(value) <= 0 && max.compareTo(value) >= 0;
    }
}
