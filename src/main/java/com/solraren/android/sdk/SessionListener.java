/*
 * Declares two callbacks, onAttached and onDetached, each receiving a Disposable.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public interface SessionListener {
    void onAttached(@NonNull Disposable disposable);

    void onDetached(@NonNull Disposable disposable);
}
