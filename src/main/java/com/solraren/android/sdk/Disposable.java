package com.solraren.android.sdk;

/**
 * A listener that an observable holds and notifies when its value changes.
 */
public interface Disposable {
    void notifyListeners();
}
