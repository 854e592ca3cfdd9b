package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A compiled stream's set of source nodes at a nesting depth. When a source node tells it of a
 * change, the stream that owns it runs again; as a node of another stream, it tells that stream.
 */
public abstract class BaseFeature implements SessionListener {
    public final int depth;
    @Nullable public CompiledGraph graph;
    @Nullable public Disposable parent;

    public BaseFeature(int depth) {
        this.depth = depth;
    }

    public abstract void onStart();

    public abstract void onStop();

    @Override
    public final void onAttached(@NonNull Disposable disposable) {
        parent = disposable;
    }

    @Override
    public final void onDetached(@NonNull Disposable disposable) {
        if (parent == disposable) {
            parent = null;
        }
    }

    public final void notifyListeners() {
        if (graph != null) {
            graph.run();
        }
        if (parent != null) {
            parent.notifyListeners();
        }
    }
}
