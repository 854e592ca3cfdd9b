package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * The filter step that holds nothing back: every event builder passes.
 */
public final class EmptyPendingInfo implements ValuePredicate<Object> {
    @Override
    public final boolean apply(@NonNull Object builder) {
        return true;
    }
}
