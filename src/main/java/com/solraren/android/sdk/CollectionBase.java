/*
 * Forwards only iterator and size to the wrapped collection. AbstractCollection builds contains,
 * toArray and the other reads on those two, while add throws UnsupportedOperationException unless
 * a subclass overrides it.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * A collection that hands every call to the collection it wraps.
 */
public abstract class CollectionBase<E> extends AbstractCollection<E> {
    public final Collection<E> delegate;

    protected CollectionBase(Collection<E> delegate) {
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return delegate.iterator();
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
