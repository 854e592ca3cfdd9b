package com.solraren.android.sdk;

/**
 * Hears of a new project configuration.
 */
public interface ConfigChangeListener extends Disposable {
    void onConfigChanged();

    @Override
    default void notifyListeners() {
        onConfigChanged();
    }
}
