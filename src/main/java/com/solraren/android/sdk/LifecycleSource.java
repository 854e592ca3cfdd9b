/*
 * Holds the newest event builder and relays each one to attached Disposables. accept stores the
 * builder, then calls notifyListeners on each attachment in the order added; reads, attachments
 * and the store share the factory's lock.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Where the SDK's event builders enter the session stream.
 */
public final class LifecycleSource {

    private LifecycleSource() {
    }

    /**
     * Holds the last event builder written to it and tells the streams attached to it.
     */
    public static final class LifecycleFactory implements ReadWriteSource<Event.EventBuilder>, Reservoir.ReservoirConfig {
        @Nullable public Event.EventBuilder value;
        @NonNull public final ArrayList<Disposable> attached = new ArrayList<>();

        @Override
        public final synchronized void onAttached(@NonNull Disposable disposable) {
            // Duplicates are kept, so a Disposable attached twice is notified twice.
            attached.add(disposable);
        }

        @Override
        public final synchronized void onDetached(@NonNull Disposable disposable) {
            attached.remove(disposable);
        }

        @Override
        @Nullable
        public final synchronized Event.EventBuilder get() {
            return value;
        }

        @Override
        public final void accept(@NonNull Optional<Event.EventBuilder> builder) {
            ArrayList<Disposable> current;
            synchronized (this) {
                value = builder.value;
                // Copies under the lock and notifies outside it, so a listener may attach, detach
                // or call get while being notified; such changes apply from the next accept.
                current = new ArrayList<>(attached);
            }
            for (Disposable disposable : current) {
                disposable.notifyListeners();
            }
        }
    }
}
