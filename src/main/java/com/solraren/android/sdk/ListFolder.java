package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFolder implements Folder {

    public final StateStore store;
    public final ArrayList items;

    public ListFolder(StateStore store, ArrayList items) {
        this.store = store;
        this.items = items;
    }

    /**
     * Returns the items when the accumulated list holds only the store's value; otherwise the list held by
     * the value if present, else a list holding the store's value.
     */
    @Override
    @NonNull
    public final Object fold(@NonNull Object acc, @NonNull Object value) {

        // If acc is exactly [store.value], compared by identity, the result is items. Otherwise,
        // with acc [a, b], a present value V gives V and an empty value gives [store.value].
        List result = ((((List) acc).size() != 1) || (((List) acc).get(0) != this.store.value)) ? ((Optional) value).isPresent() ? (
                List) ((Optional) value).getValue() : Collections.singletonList(this.store.value) : this.items;
        return (List) result;
    }
}
