/*
 * Acts on a stored target whose type depends on kind. For kind 0 the target is a
 * MethodOrderingVisitor, and each accepted ClassBasedTestDescriptor is passed to
 * MethodOrderingVisitor.i. For any other kind the target is a ClassBasedTestDescriptor, and each
 * accepted Node.ExecutionMode becomes that descriptor's default child execution mode.
 */
package org.junit.jupiter.engine.discovery;

import java.util.function.Consumer;

import org.junit.jupiter.engine.descriptor.ClassBasedTestDescriptor;
import org.junit.platform.engine.support.hierarchical.Node;

public final class MethodOrderingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public MethodOrderingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // The target is cast on each call, so an instance built with the wrong target type for its
        // kind fails only when accept runs.
        switch (this.kind) {
            case 0: {
                MethodOrderingVisitor.i((MethodOrderingVisitor)this.target, (ClassBasedTestDescriptor)value);
                return;
            }
            default: {
                ((ClassBasedTestDescriptor)this.target).setDefaultChildExecutionMode((Node.ExecutionMode)value);
                return;
            }
        }
    }
}
