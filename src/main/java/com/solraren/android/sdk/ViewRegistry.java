package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * The view handler of each activity class.
 */
public final class ViewRegistry {
    @NonNull public final HashMap<Class<?>, ViewHandler> handlers = new HashMap<>();
}
