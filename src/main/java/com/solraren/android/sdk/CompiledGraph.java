package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * A stream built by {@link GraphBuilder}: when a source node changes, its value is read and passed
 * through the operand records in order (code 4: a filter of kind and predicate, code 3: a mapper,
 * 1 and 9: markers, 0: the end). A value that passes every filter becomes the stream's value and
 * its listeners are told.
 */
public final class CompiledGraph implements SessionStateHolder<Object> {
    @NonNull public Object value;
    @NonNull public final CompositeFeature feature;
    @NonNull public final Object[] operands;
    @NonNull public final ArrayList<Disposable> listeners = new ArrayList<>();

    public CompiledGraph(@NonNull Object startValue, @NonNull CompositeFeature feature, @NonNull Object[] operands,
                         @NonNull OrderingHolder.Ordering ordering, @NonNull NoOpHolder.NoOpImpl defaultOrdering) {
        value = startValue;
        this.feature = feature;
        this.operands = operands;
        feature.graph = this;
    }

    /** The first listener attaches the stream to its source nodes. */
    @Override
    public final synchronized void addListener(@NonNull Disposable listener) {
        if (listeners.isEmpty()) {
            for (SessionListener node : feature.handlers) {
                node.onAttached(feature);
            }
        }
        listeners.add(listener);
    }

    @Override
    public final synchronized void removeListener(@NonNull Disposable listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            for (SessionListener node : feature.handlers) {
                node.onDetached(feature);
            }
        }
    }

    /** Reads the source nodes' latest value and passes it through the operands. */
    @SuppressWarnings("unchecked")
    public final void run() {
        for (SessionListener node : feature.handlers) {
            Object current = node instanceof ValueSource ? ((ValueSource<Object>) node).get() : null;
            if (current == null) {
                continue;
            }
            boolean passed = true;
            for (int i = 0; passed && i < operands.length; ) {
                switch ((Integer) operands[i]) {
                    case 4:
                        passed = ((ValuePredicate<Object>) operands[i + 2]).apply(((Mapper) operands[i + 1]).apply(current));
                        i += 4;
                        break;
                    case 3:
                        current = ((Mapper) operands[i + 1]).apply(current);
                        i += 2;
                        break;
                    case 0:
                        i = operands.length;
                        break;
                    default:
                        i += 2;
                        break;
                }
            }
            if (passed) {
                accept(current);
            }
        }
    }

    @Override
    public final void accept(@NonNull Object data) {
        synchronized (this) {
            value = data;
        }
        notifyListeners();
    }

    @Override
    @NonNull
    public final synchronized Object get() {
        return value;
    }

    @Override
    public final void notifyListeners() {
        ArrayList<Disposable> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (Disposable listener : current) {
            listener.notifyListeners();
        }
    }
}
