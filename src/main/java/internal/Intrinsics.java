/*
 * Offers a static null check that callers run on a parameter, so a null fails at once with a
 * message that names the parameter, which the test on get(null) relies on.
 */
package internal;

/**
 * Runtime checks of the coroutine library.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /**
     * Throws NullPointerException naming the parameter when the value is null.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}
