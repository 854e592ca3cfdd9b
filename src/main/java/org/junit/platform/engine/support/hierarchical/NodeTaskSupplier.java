/*
 * Defers a NodeTestTask computation until get is called, using kind to pick which static
 * NodeTestTask helper receives the bound task: kind 0 uses h, kind 1 uses f, and all other kinds
 * use b.
 */
package org.junit.platform.engine.support.hierarchical;

import java.util.function.Supplier;

public final class NodeTaskSupplier implements Supplier {

    @Override
    public final Object get() {

        switch (kind) {

            case 0: {
                return NodeTestTask.h(task);
            }

            case 1: {
                return NodeTestTask.f(task);
            }

            case 2: {
                return NodeTestTask.b(task);
            }

            default: {
                return NodeTestTask.b(task);
            }
        }
    }

    public final int kind;
    public final NodeTestTask task;

    public NodeTaskSupplier(final NodeTestTask task, final int kind) { this.task = task; this.kind = kind; }
}
