/*
 * Forwards each accepted value to a static ClassOrderingVisitor method, together with the stored
 * visitor and ClassOrderer. Kind 0 expects a JupiterEngineDescriptor and calls e, and any other
 * kind expects a List and calls i.
 */
package org.junit.jupiter.engine.discovery;

import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.ClassOrderer;
import org.junit.jupiter.engine.descriptor.JupiterEngineDescriptor;

public final class ClassOrderingConsumer implements Consumer {
    public final int kind;
    public final ClassOrderer classOrderer;
    public final ClassOrderingVisitor visitor;

    public ClassOrderingConsumer(ClassOrderingVisitor visitor, ClassOrderer classOrderer, int kind) {
        this.kind = kind;
        this.visitor = visitor;
        this.classOrderer = classOrderer;
    }

    @Override
    public final void accept(Object value) {
        // The expected type of the value depends on kind, so a List given to a kind-0 instance, or
        // a descriptor given to any other kind, fails with ClassCastException.
        switch (this.kind) {
            case 0: {
                ClassOrderingVisitor.e(this.visitor, this.classOrderer, (JupiterEngineDescriptor)value);
                return;
            }
            default: {
                ClassOrderingVisitor.i(this.visitor, this.classOrderer, (List)value);
                return;
            }
        }
    }
}
