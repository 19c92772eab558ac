/*
 * Declares the single callback through which a suspended computation is resumed with a Result.
 */
package coroutine;

import core.Result;

/**
 * Where a coroutine goes on after a suspension point, taking the value it resumes with.
 */
public interface Continuation<T> {
    void resumeWith(Result<T> result);
}
