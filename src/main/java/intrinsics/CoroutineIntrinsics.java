/*
 * Supplies a marker that a block returns to say it has kept its completion. It also supplies a
 * factory that wraps a block and its receiver into a Unit continuation, and an interceptor step
 * that changes nothing here. The marker is compared by identity, so only this exact object means
 * suspended.
 */
package intrinsics;

import core.Result;
import core.Unit;

import coroutine.Continuation;

import functions.Function2;

public final class CoroutineIntrinsics {
    /**
     * Returned by a block that has kept its completion to resume it later.
     */
    public static final Object COROUTINE_SUSPENDED = new Object();

    private CoroutineIntrinsics() {
    }

    /**
     * Resuming the returned continuation calls the block with the receiver and the completion,
     * then resumes the completion with the block's value unless the block suspended.
     */
    @SuppressWarnings("unchecked")
    public static <R, T> Continuation<Unit> createCoroutineUnintercepted(
            Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver,
            Continuation<? super T> completion) {
        return result -> {
            // The incoming result is ignored. The block gets the completion itself, so a block
            // that suspends must keep that completion and resume it later.
            Object value = block.invoke(receiver, completion);
            // Any other return value, null included, is delivered to the completion at once.
            if (value != COROUTINE_SUSPENDED) {
                ((Continuation<Object>) completion).resumeWith(Result.of(value));
            }
        };
    }

    /**
     * This library has no interceptor, so the continuation itself is returned.
     */
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return continuation;
    }
}
