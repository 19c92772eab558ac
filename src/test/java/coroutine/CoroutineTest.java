/*
 * Tests the coroutine library with JUnit: starting a block that returns at once or suspends,
 * building, replacing and removing context elements, keys derived from other keys, and the
 * null-parameter check. Named is a test element that prints its name, so names folds a context
 * into a string that shows the element order.
 */
package coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import core.Result;

import intrinsics.CoroutineIntrinsics;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoroutineTest {
    static final class Named extends AbstractElement {
        final String name;

        Named(CoroutineContext.Key<?> key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Three distinct anonymous keys, each equal only to itself, so elements stored under them
     * never replace one another.
     */
    static final CoroutineContext.Key<Named> A = new CoroutineContext.Key<Named>() { };
    static final CoroutineContext.Key<Named> B = new CoroutineContext.Key<Named>() { };
    static final CoroutineContext.Key<Named> C = new CoroutineContext.Key<Named>() { };

    private static String names(CoroutineContext context) {
        return context.fold("", (acc, element) -> acc + element);
    }

    @Test
    public void startCoroutineResumesTheCompletionNowOrLater() {
        List<Object> results = new ArrayList<>();
        Continuation<Object> completion = result -> results.add(result.getValue());

        // The block returns without suspending, so the completion already holds run! when
        // startCoroutine returns.
        CoroutineStartKt.startCoroutine((receiver, continuation) -> receiver + "!", "run", completion);
        assertEquals(List.of("run!"), results);

        List<Continuation<? super Object>> kept = new ArrayList<>();
        // This block keeps its continuation and returns COROUTINE_SUSPENDED, so nothing reaches
        // the completion until the kept continuation is resumed by hand below.
        CoroutineStartKt.startCoroutine((receiver, continuation) -> {
            kept.add(continuation);
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }, "later", completion);
        assertEquals(1, results.size());
        kept.get(0).resumeWith(Result.of("resumed"));
        assertEquals(List.of("run!", "resumed"), results);
    }

    @Test
    public void contextsKeepOneElementPerKeyInOrder() {
        Named a = new Named(A, "a");
        Named b = new Named(B, "b");
        Named c = new Named(C, "c");
        CoroutineContext abc = a.plus(b).plus(c);
        assertSame(b, abc.get(B));
        assertEquals("abc", names(abc));
        // Adding an empty context, on either side, must give back the very same object, not a
        // copy.
        assertSame(abc, EmptyCoroutineContext.INSTANCE.plus(abc));
        assertSame(abc, abc.plus(EmptyCoroutineContext.INSTANCE));

        CoroutineContext replaced = abc.plus(new Named(A, "x"));
        // Adding x under a's key drops a and appends x at the end, so the order becomes b, c, x.
        assertEquals("bcx", names(replaced));
        assertEquals("x", replaced.get(A).name);

        assertEquals("ac", names(abc.minusKey(B)));
        assertNull(abc.minusKey(B).get(B));
        // Removing the newer of two elements leaves the older element itself, not a chain around
        // it.
        assertSame(a, a.plus(b).minusKey(B));
        assertSame(EmptyCoroutineContext.INSTANCE, a.minusKey(A));
        // A key that is absent leaves the context unchanged, down to its identity.
        assertSame(abc, abc.minusKey(new CoroutineContext.Key<Named>() { }));
    }

    @Test
    public void aKeyOnKeysMatchesItselfAndTheRootOnly() {
        // middle's function accepts any element, while top's accepts only an element named top.
        // isSubKey should then match top and the root key A, but not middle.
        AbstractKey<Named, Named> middle = new AbstractKey<Named, Named>(A, element -> (Named) element) { };
        AbstractKey<Named, Named> top = new AbstractKey<Named, Named>(middle,
                element -> ((Named) element).name.equals("top") ? (Named) element : null) { };
        assertTrue(top.isSubKey(top));
        assertTrue(top.isSubKey(A));
        assertFalse(top.isSubKey(middle));
        assertFalse(top.isSubKey(B));

        Named named = new Named(A, "top");
        assertSame(named, top.tryCast(named));
        assertNull(top.tryCast(new Named(A, "other")));
    }

    @Test
    public void aNullParameterIsNamed() {
        try {
            EmptyCoroutineContext.INSTANCE.get(null);
            // This line is reached only if get(null) did not throw, and then the test fails.
            throw new AssertionError("no exception");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("parameter key"));
        }
    }
}
