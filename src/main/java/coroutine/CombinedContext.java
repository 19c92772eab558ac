/*
 * Chains contexts from left to right: each node holds the context before it and one newer element.
 * get checks the newest element first and then searches back along the chain. fold visits the
 * oldest element first. minusKey rebuilds only the nodes above the removed key and shares the
 * rest.
 */
package coroutine;

import functions.Function2;

/**
 * A context of two or more elements: the left context followed by one element.
 */
final class CombinedContext implements CoroutineContext {
    private final CoroutineContext left;
    private final Element element;

    CombinedContext(CoroutineContext left, Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            // Nothing was removed, so the same object comes back and callers can tell this with
            // ==.
            return this;
        }
        // An empty left leaves the lone element as the whole context, so one element is never
        // wrapped; e.g. removing a from the chain (a, b) returns b itself.
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }
}
