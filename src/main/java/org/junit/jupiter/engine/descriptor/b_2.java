/*
 * Acts both as a TestInstancesProvider and as a ThrowableCollector.Executable, holding an
 * execution context, an extension context, and a descriptor or collector. getTestInstances ignores
 * the variant and hands the stored parts, with what it receives, to ClassBasedTestDescriptor.q.
 * execute chooses between ClassBasedTestDescriptor.w and TestMethodTestDescriptor.k by variant.
 */
package org.junit.jupiter.engine.descriptor;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.TestInstances;
import org.junit.jupiter.engine.execution.JupiterEngineExecutionContext;
import org.junit.jupiter.engine.execution.TestInstancesProvider;
import org.junit.jupiter.engine.extension.ExtensionRegistrar;
import org.junit.jupiter.engine.extension.ExtensionRegistry;
import org.junit.platform.engine.support.hierarchical.ThrowableCollector;

public final class b_2 implements TestInstancesProvider, ThrowableCollector.Executable {

    public final int a;
    public final JupiterEngineExecutionContext b;
    public final ExtensionContext c;
    /**
     * Holds a descriptor or a ThrowableCollector depending on the constructor, so each method's
     * cast of it must match how the instance was built.
     */
    public final Object d;

    public b_2(
            JupiterTestDescriptor descriptor,
            ExtensionContext extensionContext,
            JupiterEngineExecutionContext executionContext,
            int variant) {
        this.a = variant;
        this.d = descriptor;
        this.c = extensionContext;
        this.b = executionContext;
    }

    /**
     * Always sets variant 1, the only value that makes execute call ClassBasedTestDescriptor.w
     * with the stored collector.
     */
    public b_2(
            JupiterEngineExecutionContext executionContext, ThrowableCollector collector, ClassExtensionContext extensionContext) {
        this.a = 1;
        this.b = executionContext;
        this.d = collector;
        this.c = extensionContext;
    }

    @Override
    public final TestInstances getTestInstances(
            ExtensionRegistry registry, ExtensionRegistrar registrar, ThrowableCollector collector) {
        // The registry and registrar arrive in one order and are forwarded swapped, registrar
        // before registry, with the collector last.
        return ClassBasedTestDescriptor.q(
                (ClassBasedTestDescriptor) this.d, (ClassExtensionContext) this.c, this.b, registrar, registry, collector);
    }

    @Override
    public final void execute() {
        switch (this.a) {
            case 1:
                ClassBasedTestDescriptor.w(this.b, (ThrowableCollector) this.d, (ClassExtensionContext) this.c);
                break;
            default:
                TestMethodTestDescriptor.k((TestMethodTestDescriptor) this.d, this.c, this.b);
        }
    }
}
