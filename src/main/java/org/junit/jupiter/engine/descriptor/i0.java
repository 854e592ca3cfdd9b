/*
 * Consumer over three stored objects whose meaning depends on the variant. The general constructor
 * takes them in field order c, d, b, and the status-based constructor fixes variant 3. Each
 * accepted extension is cast to the type the chosen helper expects and passed on with the stored
 * objects. The helpers are on TestMethodTestDescriptor, ClassBasedTestDescriptor or
 * MethodBasedTestDescriptor.
 */
package org.junit.jupiter.engine.descriptor;

import java.util.function.Consumer;

import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.TestInstancePostProcessor;
import org.junit.jupiter.api.extension.TestWatcher;
import org.junit.jupiter.engine.execution.JupiterEngineExecutionContext;
import org.junit.platform.engine.TestExecutionResult;
import org.junit.platform.engine.support.hierarchical.ThrowableCollector;

public final class i0 implements Consumer {

    public final int a;
    public final Object c;
    public final Object d;
    public final Object b;

    public i0(int variant, Object first, Object second, Object third) {
        this.a = variant;
        this.c = first;
        this.d = second;
        this.b = third;
    }

    /**
     * Stores the result in d and the context in b so that the default branch can pass status,
     * context and result in the order m takes them.
     */
    public i0(
            TestExecutionResult.Status status, ExtensionContext extensionContext, TestExecutionResult testExecutionResult) {
        this.a = 3;
        this.c = status;
        this.b = extensionContext;
        this.d = testExecutionResult;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object extension) {
        switch (this.a) {
            // Variant 0 passes the stored collector, CallbackInvoker and context with the uncast
            // Extension to TestMethodTestDescriptor.w.
            case 0:
                TestMethodTestDescriptor.w(
                        (ThrowableCollector) this.c, (TestMethodTestDescriptor.CallbackInvoker) this.d, (ExtensionContext) this.b, (Extension) extension);
                return;
            case 1:
                ClassBasedTestDescriptor.x((ClassBasedTestDescriptor) this.c, this.d, (ExtensionContext) this.b, (TestInstancePostProcessor) extension);
                return;
            // The second stored object goes to MethodBasedTestDescriptor.j as a Consumer and the
            // third as the engine execution context.
            case 2:
                MethodBasedTestDescriptor.j(
                        (MethodBasedTestDescriptor) this.c,
                        (Consumer) this.d,
                        (JupiterEngineExecutionContext) this.b,
                        (TestWatcher) extension);
                return;
            default:
                TestMethodTestDescriptor.m(
                        (TestExecutionResult.Status) this.c,
                        (ExtensionContext) this.b,
                        (TestExecutionResult) this.d,
                        (TestWatcher) extension);
        }
    }
}
