/*
 * Reads one value from a stored source whose type depends on kind: a Class for kind 0, a String
 * for 1, a TestDescriptor for 2, a JupiterConfiguration for 3, a MethodSelector for 4 and a
 * NestedMethodSelector otherwise. Kinds 0 to 2 forward to static helpers, while the others call an
 * accessor on the source directly.
 */
package org.junit.jupiter.engine.discovery;

import java.util.function.Supplier;

import org.junit.jupiter.engine.config.JupiterConfiguration;
import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.discovery.MethodSelector;
import org.junit.platform.engine.discovery.NestedMethodSelector;

public final class SelectorValueSupplier implements Supplier {
    public final int kind;
    public final Object source;

    public SelectorValueSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return ClassSelectorResolver.g((Class)this.source);
            }
            case 1: {
                return MethodFinder.a((String)this.source);
            }
            case 2: {
                return MethodSelectorResolver.c((TestDescriptor)this.source);
            }
            case 3: {
                return ((JupiterConfiguration)this.source).getDefaultTestMethodOrderer();
            }
            case 4: {
                // getJavaMethod and getMethod find the java.lang.reflect.Method that the selector
                // names, so any failure to find it surfaces when get runs, not when this supplier
                // is built.
                return ((MethodSelector)this.source).getJavaMethod();
            }
            default: {
                return ((NestedMethodSelector)this.source).getMethod();
            }
        }
    }
}
