package coroutine;

import functions.Function1;

import internal.Intrinsics;

/**
 * A key for elements of base type {@code B} that are narrowed to {@code E} with {@code safeCast}.
 * Keys built on top of another AbstractKey share its top-most base key.
 */
public abstract class AbstractKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    /**
     * Always the root of the base chain, never an AbstractKey: a key built on B, which is built on
     * A, stores A.
     */
    private final CoroutineContext.Key<?> topKey;
    private final Function1<? super CoroutineContext.Element, ? extends E> safeCast;

    public AbstractKey(
        CoroutineContext.Key<B> baseKey,
        Function1<? super CoroutineContext.Element, ? extends E> safeCast)
    {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        this.topKey = baseKey instanceof AbstractKey ?
                ((AbstractKey<?, ?>) baseKey).topKey :
                baseKey;
    }

    /**
     * Returns true if {@code key} is this key or the top-most base key of this key.
     */
    public final boolean isSubKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Identity comparison: only this key or the root key match, not intermediate keys in the
        // chain.
        return key == this || topKey == key;
    }

    /**
     * Narrows the element with {@code safeCast}.
     */
    public final E tryCast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Returns whatever safeCast returns for this element.
        return safeCast.invoke(element);
    }
}
