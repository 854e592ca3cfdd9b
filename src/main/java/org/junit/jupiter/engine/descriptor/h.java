/*
 * ThrowableCollector.Executable that captures a descriptor, a Method, a test instance, an
 * extension context and a registry. On execute it forwards all five, in constructor order, to
 * ClassBasedTestDescriptor.t for variant 0 or ClassBasedTestDescriptor.s for any other variant.
 * Packaging the call this way lets a ThrowableCollector run it and record whatever it throws.
 */
package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.Method;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.engine.extension.ExtensionRegistry;
import org.junit.platform.engine.support.hierarchical.ThrowableCollector;

public final class h implements ThrowableCollector.Executable {

    /**
     * Only 0 selects t. Any other number, negative included, selects s.
     */
    public final int a;
    public final ClassBasedTestDescriptor b;
    public final Method c;
    public final Object d;
    public final ExtensionContext e;
    public final ExtensionRegistry f;

    public h(
            ClassBasedTestDescriptor classBasedTestDescriptor,
            Method method,
            Object instance,
            ExtensionContext extensionContext,
            ExtensionRegistry extensionRegistry,
            int variant) {
        this.a = variant;
        this.b = classBasedTestDescriptor;
        this.c = method;
        this.d = instance;
        this.e = extensionContext;
        this.f = extensionRegistry;
    }

    @Override // org.junit.platform.engine.support.hierarchical.ThrowableCollector.Executable
    public final void execute() {
        // All fields are final, so reading them into locals first does not change the arguments
        // passed below.
        int variant = this.a;
        Object instance = this.d;
        Method method = this.c;
        ClassBasedTestDescriptor classBasedTestDescriptor = this.b;
        ExtensionRegistry extensionRegistry = this.f;
        ExtensionContext extensionContext = this.e;

        switch (variant) {
            case 0:
                ClassBasedTestDescriptor.t(
                        classBasedTestDescriptor, method, instance, extensionContext, extensionRegistry);
                return;
            default:
                ClassBasedTestDescriptor.s(
                        classBasedTestDescriptor, method, instance, extensionContext, extensionRegistry);
        }
    }
}
