package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * A value source that takes new values and notifies the listeners added to it.
 */
public interface Observable<T> {

    void addListener(@NonNull Disposable listener);

    void removeListener(@NonNull Disposable listener);

    void accept(@NonNull T data);

    @NonNull
    T get();

    void notifyListeners();
}
