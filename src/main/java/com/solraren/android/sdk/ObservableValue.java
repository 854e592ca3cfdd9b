/*
 * Holds one current value and pushes changes to listeners: accept runs the value past every
 * filter, stores it, then notifies each listener, which must read the new value through get.
 * Listeners and filters are weak keys, so an entry disappears once nothing else references it. The
 * class is itself a Disposable, so it can be chained as another observable's listener.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

public final class ObservableValue<T> implements Observable<T>, Disposable
{
    @NonNull public T value;
    @NonNull public final WeakHashMap<Disposable, Object> listeners = new WeakHashMap<>();
    @NonNull public final WeakHashMap<ValuePredicate<T>, Object> filters = new WeakHashMap<>();

    public ObservableValue(@NonNull T initialValue)
    {
        value = initialValue;
    }

    @Override
    public final void addListener(@NonNull Disposable listener)
    {
        listeners.put(listener, null);
    }

    @Override
    public final void removeListener(@NonNull Disposable listener)
    {
        listeners.remove(listener);
    }

    @Override
    public final void accept(@NonNull T data)
    {
        // The first filter returning false drops data silently: value stays unchanged and no
        // listener is notified.
        for (ValuePredicate<T> filter : filters.keySet())
        {
            if (!filter.apply(data))
            {
                return;
            }
        }

        value = data;
        notifyListeners();
    }

    @Override
    @NonNull
    public final T get()
    {
        return value;
    }

    @Override
    public final void notifyListeners()
    {
        for (Disposable listener : listeners.keySet())
        {
            if (listener != null)
            {
                listener.notifyListeners();
            }
        }
    }
}
