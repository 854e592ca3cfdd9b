/*
 * Runs the subclass's onWindow against a window held only through a weak reference, which does not
 * keep the window alive. If the window was collected, or windowRef was never replaced from its
 * empty start, run does nothing.
 */
package com.solraren.android.sdk;

import android.view.Window;

import androidx.annotation.MainThread;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * A runnable that keeps track of a single window object.
 */
public abstract class WindowRunnable implements Runnable {

    @NotNull
    public WeakReference<Window> windowRef;

    public WindowRunnable() {
        this.windowRef = new WeakReference<>(null);
    }

    @MainThread
    @Override
    public final void run() {
        final Window window = windowRef.get();
        if (window != null) {
            onWindow(window);
        }
    }

    public abstract void onWindow(@NotNull Window window);
}
