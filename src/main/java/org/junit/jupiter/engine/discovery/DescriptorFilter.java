/*
 * Tests descriptors against a stored target whose role changes with kind. Kind 0 passes the target
 * Class and the value to AbstractOrderingVisitor.c, kind 1 checks whether the value is an instance
 * of the target Class, and any other kind checks whether a wrapper is a member of the target Set.
 */
package org.junit.jupiter.engine.discovery;

import java.util.Set;
import java.util.function.Predicate;

import org.junit.platform.engine.TestDescriptor;

public final class DescriptorFilter implements Predicate {
    public final int kind;
    public final Object target;

    public DescriptorFilter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0: {
                return AbstractOrderingVisitor.c((Class)this.target, (TestDescriptor)value);
            }
            case 1: {
                // isInstance returns false for null, so a null value is rejected here instead of
                // throwing.
                return ((Class)this.target).isInstance((TestDescriptor)value);
            }
            default: {
                return ((Set)this.target).contains((AbstractAnnotatedDescriptorWrapper)value);
            }
        }
    }
}
