package com.solraren.android.sdk;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * The window of the screen being tracked: its decor view and the name and id of its current screen
 * view. The listener follows the observable while the SDK tracks; subscription is that link.
 */
public final class GlassPane {
    @NonNull public WeakReference<View> decorView = new WeakReference<>(null);
    @Nullable public String screenName;
    @Nullable public String screenViewId;
    @Nullable public Subscription subscription;
    @NonNull public final ObservableValue observable;
    @NonNull public final Disposable listener;

    public GlassPane(@NonNull ObservableValue observable, @NonNull Disposable listener) {
        this.observable = observable;
        this.listener = listener;
    }

    /** Forgets the window of the given activity when it is the one held. */
    public void release(@NonNull Activity activity) {
        View view = decorView.get();
        if (view != null && view == activity.getWindow().peekDecorView()) {
            decorView = new WeakReference<>(null);
            screenName = null;
            screenViewId = null;
        }
    }
}
