/*
 * Keeps listeners in a list guarded by the object's lock and calls each one's notifyListeners on a
 * change. notifyListeners simply forwards to notifyObservers.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Keeps an observable's listeners and tells them of a change.
 */
public abstract class ObservableBase {
    @NonNull public final ArrayList<Disposable> observers = new ArrayList<>();

    public final synchronized void addListener(@NonNull Disposable listener) {
        observers.add(listener);
    }

    public final synchronized void removeListener(@NonNull Disposable listener) {
        observers.remove(listener);
    }

    public final void notifyListeners() {
        notifyObservers();
    }

    public final void notifyObservers() {
        // The list is copied under the lock and walked outside it, so a listener may add or remove
        // listeners mid-pass without disturbing this loop.
        ArrayList<Disposable> current;
        synchronized (this) {
            current = new ArrayList<>(observers);
        }
        for (Disposable observer : current) {
            observer.notifyListeners();
        }
    }
}
