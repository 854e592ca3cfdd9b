package com.solraren.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Store backed by shared preferences whose values can be observed.
 *
 * @param <T> the type of value wrapped by the store
 */
public abstract class PreferenceBackedStore<T extends KeyedValue> implements SharedPreferences.OnSharedPreferenceChangeListener {

    @NonNull
    public final T defaultValue;

    @NonNull
    public final SharedPreferences preferences;

    /**
     * Listeners are held weakly and the map values are always null. A stream's source drops out
     * once nothing else references it.
     */
    public final WeakHashMap<ReadWriteSource<List<T>>, Object> listeners = new WeakHashMap<>();

    public PreferenceBackedStore(@NonNull Context context, @NonNull String preferenceLocation) {
        this.preferences = context.getSharedPreferences(preferenceLocation, Context.MODE_PRIVATE);
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        // This calls an abstract method from the constructor, before any subclass field
        // initializers have run. Overrides must not depend on subclass state.
        this.defaultValue = createDefaultValue();
    }

    /**
     * Override to customise.
     * <p>
     * Default behaviour returns the to-observe key while storing.
     *
     * @param key the initial key
     */
    @NonNull
    public String keyFor(@NonNull String key) {
        return key;
    }

    /**
     * Override me to provide a defaultValue of shared preference
     */
    @NonNull
    public abstract T createDefaultValue();

    /**
     * Decode the value stored under the given key to a concrete T.
     *
     * @param value the key sent by the Shared Preferences System
     */
    public abstract T parseValue(@NonNull String value);

    @SuppressWarnings("unchecked")
    public final @NonNull ValueStream observe(@NonNull String... keys) {
        // Generate the initial value
        List<T> initialValue = new ArrayList<>(keys.length);
        for (String key : keys) {
            // One entry per key, in argument order. parseValue receives the mapped key, not a
            // stored value, so duplicate keys give duplicate entries.
            initialValue.add(parseValue(keyFor(key)));
        }

        // Generate a keep only filter
        Set<String> keysToLookFor = new HashSet<>();
        for (String key : keys) {
            // The filter holds mapped keys, so duplicates collapse here.
            keysToLookFor.add(keyFor(key));
        }

        ArrayDeque queue = new ArrayDeque<>();
        Sources.DequeSource listener = new Sources.DequeSource<>(queue);
        // Registered before the stream is built, so any change from this point on reaches the
        // queue.
        this.listeners.put(listener, null);

        StreamBuilder builder = MessagePool.obtain(Collections.singletonList(defaultValue));
        builder.addNodes(new StreamNode[]{listener});
        builder.checkState(2);
        builder.threshold = Math.max(0, 0);
        builder.state = 3;
        ListFolder folder = new ListFolder((ValueSource) this, initialValue);
        builder.checkState(3);
        ArrayList<Object> operations = builder.operations;
        operations.add(Integer.valueOf(2));
        operations.add(listener);
        operations.add(folder);
        IdSetFilter filter = new IdSetFilter(keysToLookFor);
        FilterPolicies.Policy policy = FilterPolicies.DEFAULT;
        builder.checkState(3);
        builder.filterPolicy = policy;
        builder.filter = filter;
        builder.state = 4;
        builder.commit();
        builder.addOperator(new StateEventObserver(keysToLookFor));
        return builder.build();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, @Nullable String key) {
        // Newer Android versions pass a null key when the preferences are cleared. That case is
        // ignored, so a clear emits nothing.
        if (key == null) {
            return;
        }

        for (ReadWriteSource<List<T>> listener : this.listeners.keySet()) {
            // Every listener receives every change. The key is not checked against keysToLookFor
            // here; parseValue runs once per listener.
            listener.accept(Collections.singletonList(parseValue(key)));
        }
    }
}
