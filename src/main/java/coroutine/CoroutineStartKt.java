/*
 * Starts a coroutine from a block that takes a receiver and a continuation, and reports its end to
 * the given completion.
 */
package coroutine;

import core.Result;
import core.Unit;

import functions.Function2;

import internal.Intrinsics;

import intrinsics.CoroutineIntrinsics;

public final class CoroutineStartKt {
    // Starts the coroutine by resuming its intercepted continuation with Unit.
    public static <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> completion)
    {
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Creation and interception are nested, so resumeWith goes to the intercepted wrapper
        // rather than to the raw coroutine.
        CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(block, receiver, completion))
                .resumeWith(Result.of(Unit.INSTANCE));
    }
}
