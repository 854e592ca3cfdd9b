/*
 * Forwards to static MethodOrderingVisitor methods, together with the visitor and test class, in
 * one of two roles. The role is fixed by the constructor used, not by a kind argument. The first
 * constructor stores a ClassBasedTestDescriptor and accepts MethodOrderer values, and the second
 * stores a MethodOrderer and accepts Lists.
 */
package org.junit.jupiter.engine.discovery;

import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.engine.descriptor.ClassBasedTestDescriptor;

public final class MethodOrdererConsumer implements Consumer {
    public final int kind;
    /**
     * Holds either a ClassBasedTestDescriptor or a MethodOrderer. Each constructor sets kind to
     * match what it stores, so the cast in accept agrees with the stored type.
     */
    public final Object argument;
    public final Class testClass;
    public final MethodOrderingVisitor visitor;

    public MethodOrdererConsumer(MethodOrderingVisitor visitor, Class testClass, ClassBasedTestDescriptor classBasedTestDescriptor) {
        this.kind = 0;
        this.visitor = visitor;
        this.testClass = testClass;
        this.argument = classBasedTestDescriptor;
    }

    public MethodOrdererConsumer(MethodOrderingVisitor visitor, MethodOrderer methodOrderer, Class testClass) {
        this.kind = 1;
        this.visitor = visitor;
        this.argument = methodOrderer;
        this.testClass = testClass;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                // Kind 0 passes the stored descriptor and the incoming MethodOrderer to j.
                MethodOrderingVisitor.j(this.visitor, this.testClass, (ClassBasedTestDescriptor)this.argument, (MethodOrderer)value);
                return;
            }
            default: {
                // Kind 1 passes the stored orderer, the test class and the incoming List to d. The
                // class comes before the list here, whereas kind 0 passes the class before the
                // descriptor.
                MethodOrderingVisitor.d(this.visitor, (MethodOrderer)this.argument, this.testClass, (List)value);
                return;
            }
        }
    }
}
