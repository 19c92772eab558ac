/*
 * Defines an immutable, keyed set of elements. A single Element is itself a context, and larger
 * contexts are chains that plus builds. The DefaultImpls helpers give an element its one-element
 * behaviour, and the plus helper serves every context by folding the added context into the left
 * one.
 */
package coroutine;

import functions.Function2;

/**
 * A set of elements, each stored under its own key.
 */
public interface CoroutineContext {
    /**
     * The element stored under the key, or null.
     */
    <E extends Element> E get(Key<E> key);

    /**
     * Hands the elements to the operation from left to right, starting with initial.
     */
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    /**
     * This context with the elements of the other added; an element of the other replaces the one
     * with the same key.
     */
    CoroutineContext plus(CoroutineContext context);

    /**
     * This context without the element of the key; nothing left is EmptyCoroutineContext.
     */
    CoroutineContext minusKey(Key<?> key);

    /**
     * Keys are compared with equals, so a key class without an override matches only its own
     * instance.
     */
    interface Key<E extends Element> {
    }

    /**
     * A context of a single element.
     */
    interface Element extends CoroutineContext {
        Key<?> getKey();

        final class DefaultImpls {
            private DefaultImpls() {
            }

            @SuppressWarnings("unchecked")
            public static <E extends Element> E get(Element element, Key<E> key) {
                // The unchecked cast holds only when an element's getKey returns a key typed for
                // that element's own class.
                return element.getKey().equals(key) ? (E) element : null;
            }

            public static <R> R fold(Element element, R initial,
                    Function2<? super R, ? super Element, ? extends R> operation) {
                return operation.invoke(initial, element);
            }

            public static CoroutineContext minusKey(Element element, Key<?> key) {
                return element.getKey().equals(key) ? EmptyCoroutineContext.INSTANCE : element;
            }

            public static CoroutineContext plus(CoroutineContext left, CoroutineContext context) {
                // Each added element first evicts any element under its key and then goes on the
                // right; e.g. (a, b, c) plus x under a's key gives (b, c, x), because removing a
                // leaves (b, c).
                return context.fold(left, (acc, element) -> {
                    CoroutineContext removed = acc.minusKey(element.getKey());
                    // When the eviction leaves nothing, the element alone becomes the result
                    // instead of a chain with an empty left.
                    return removed == EmptyCoroutineContext.INSTANCE ?
                            element :
                            new CombinedContext(removed, element);
                });
            }
        }
    }
}
