/*
 * Lets a lambda assigned after construction handle system back presses, which arrive only while
 * the callback is enabled and registered.
 */
package com.airbnb.android.showkase.ui

import androidx.activity.OnBackPressedCallback

/**
 * Back-press callback that forwards to [onBackPressed].
 */
private class ComposableBackHandler(
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {

    /**
     * Assign this before the first back press, or lateinit throws.
     */
    lateinit var onBackPressed: () -> Unit

    override fun handleOnBackPressed() {
        onBackPressed()
    }
}
