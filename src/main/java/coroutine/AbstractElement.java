/*
 * Gives a context element a fixed key and sends plus, minusKey, fold and get to the shared
 * defaults in CoroutineContext.Element.DefaultImpls, passing itself as the element. A subclass
 * supplies only the key, at construction, and getKey hands that same key back for the element's
 * whole life.
 */
package coroutine;

import functions.Function2;

import internal.Intrinsics;

/**
 * Base class for coroutine context elements that are identified by a fixed key.
 */
public abstract class AbstractElement implements CoroutineContext.Element
{
    /**
     * Set once in the constructor; no method reassigns it.
     */
    private final CoroutineContext.Key<?> key;

    public AbstractElement(CoroutineContext.Key<?> key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context)
    {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key)
    {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation)
    {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key)
    {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return key;
    }
}
