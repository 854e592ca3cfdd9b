/*
 * Holds two arguments whose types depend on kind. Kind 0 passes a Function and a TestDescriptor to
 * AbstractOrderingVisitor.b. Kind 1 passes a ClassSelectorResolver and a NestedClassSelector to
 * ClassSelectorResolver.b. Any other kind passes a Set and a Method to MethodSelectorResolver.b.
 */
package org.junit.jupiter.engine.discovery;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.discovery.NestedClassSelector;

public final class ResolutionSupplier implements Supplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResolutionSupplier(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        // Nothing runs until get is called, and each call repeats the forwarded call, since no
        // result is kept here.
        switch (this.kind) {
            case 0: {
                return AbstractOrderingVisitor.b((Function)this.first, (TestDescriptor)this.second);
            }
            case 1: {
                return ClassSelectorResolver.b((ClassSelectorResolver)this.first, (NestedClassSelector)this.second);
            }
            default: {
                return MethodSelectorResolver.b((Set)this.first, (Method)this.second);
            }
        }
    }
}
