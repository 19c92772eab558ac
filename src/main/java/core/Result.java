/*
 * Wraps one value so that a continuation can be resumed with it: of builds the wrapper and
 * getValue reads the value back.
 */
package core;

/**
 * The value a continuation is resumed with.
 */
public final class Result<T> {
    private final T value;

    private Result(T value) {
        this.value = value;
    }

    public static <T> Result<T> of(T value) {
        return new Result<>(value);
    }

    public T getValue() {
        return value;
    }
}
