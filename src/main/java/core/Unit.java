/*
 * Offers one shared instance through INSTANCE, and the private constructor allows no other.
 */
package core;

/**
 * The single value of a computation that has nothing to return.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "Unit";
    }
}
