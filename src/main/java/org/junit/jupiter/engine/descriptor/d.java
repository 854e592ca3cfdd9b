/*
 * Consumer that captures a descriptor, a collector, a test instance, an extension context and a
 * registry. For each Method it receives, it passes all of them plus the method to
 * ClassBasedTestDescriptor.F.
 */
package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.engine.extension.ExtensionRegistry;
import org.junit.jupiter.engine.extension.MutableExtensionRegistry;
import org.junit.platform.engine.support.hierarchical.ThrowableCollector;

public final class d implements Consumer {
    public final Object c;
    public final ExtensionContext d;
    public final ClassBasedTestDescriptor a;
    public final ThrowableCollector b;
    public final ExtensionRegistry e;

    /**
     * A MutableExtensionRegistry is accepted but kept only through the wider ExtensionRegistry
     * type. F receives the descriptor, collector, instance, context and registry in that order,
     * whatever the field letters suggest.
     */
    public d(
            ClassBasedTestDescriptor classBasedTestDescriptor,
            ThrowableCollector throwableCollector,
            Object instance,
            ExtensionContext extensionContext,
            MutableExtensionRegistry mutableExtensionRegistry) {
        this.a = classBasedTestDescriptor;
        this.b = throwableCollector;
        this.c = instance;
        this.d = extensionContext;
        this.e = mutableExtensionRegistry;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object method) {
        ClassBasedTestDescriptor.F(
                this.a, this.b, this.c, this.d, this.e, (Method) method);
    }
}
