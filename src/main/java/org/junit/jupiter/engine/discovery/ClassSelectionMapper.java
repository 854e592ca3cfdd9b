/*
 * One Function whose stored target changes type with kind. Kind 0 treats the target as a
 * ClassOrderingVisitor and the value as a ClassOrderer. Kind 1 treats the value as a Class and the
 * target as a List. Kinds 2 and 3 pair a resolver target with a descriptor value. Any other kind
 * narrows the value with the stored Class.
 */
package org.junit.jupiter.engine.discovery;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.ClassOrderer;
import org.junit.jupiter.engine.descriptor.ClassBasedTestDescriptor;
import org.junit.platform.engine.TestDescriptor;

public final class ClassSelectionMapper implements Function {
    public final int kind;
    public final Object target;

    public ClassSelectionMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0: {
                return ClassOrderingVisitor.d((ClassOrderingVisitor)this.target, (ClassOrderer)value);
            }
            case 1: {
                return ClassSelectorResolver.c((Class)value, (List)this.target);
            }
            case 2: {
                return ClassSelectorResolver.m((ClassSelectorResolver)this.target, (ClassBasedTestDescriptor)value);
            }
            case 3: {
                return MethodSelectorResolver.a((MethodSelectorResolver)this.target, (TestDescriptor)value);
            }
            // Class.cast returns the value unchanged when it is null or an instance of the stored
            // class, and throws ClassCastException otherwise, so a mismatch surfaces at this point
            // rather than later.
            default: {
                return (TestDescriptor)((Class)this.target).cast((TestDescriptor)value);
            }
        }
    }
}
