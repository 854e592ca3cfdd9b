package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * A dynamic variable whose value is text.
 */
public final class DynamicStringVarEvent extends DynamicVarEvent {
    public String value;

    public DynamicStringVarEvent(@NonNull EventBuilder builder) {
        super(builder);
    }
}
