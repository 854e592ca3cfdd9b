package com.solraren.android.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Follows the views of one kind of activity.
 */
public interface ViewHandler {
    void detach(@NonNull Activity activity);
}
