/*
 * Provides one shared object that can stand in wherever an Action, ValueConsumer or Mapper is
 * expected: perform and accept do nothing, and apply returns its argument unchanged.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public final class NoOpHolder {
    public static final NoOpImpl INSTANCE = new NoOpImpl();

    public static final class NoOpImpl implements Action, ValueConsumer, Mapper {
        @Override // com.solraren.android.sdk.ValueConsumer
        public final void accept(@NonNull Object obj) {
        }

        @Override // com.solraren.android.sdk.Action
        public final void perform() {
        }

        @Override // com.solraren.android.sdk.Mapper
        @NonNull
        public final Object apply(@NonNull Object obj) {
            return obj;
        }
    }
}
