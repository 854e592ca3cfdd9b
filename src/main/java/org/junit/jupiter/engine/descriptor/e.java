/*
 * Implements two unrelated callback interfaces over one stored target. As an
 * ExceptionHandlerInvoker, invoke uses the variant to pass the stored ExtensionContext, a handler
 * extension and a throwable to one of five static helpers. As an InvocationInterceptor.Invocation,
 * proceed ignores the variant and treats the target as a DynamicTestTestDescriptor.
 */
package org.junit.jupiter.engine.descriptor;

import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.LifecycleMethodExecutionExceptionHandler;
import org.junit.jupiter.api.extension.TestExecutionExceptionHandler;

public final class e implements JupiterTestDescriptor.ExceptionHandlerInvoker, InvocationInterceptor.Invocation {
    public final int a;
    public final Object b;

    public e(Object target, int variant) {
        this.b = target;
        this.a = variant;
    }

    @Override
    public final void invoke(Extension extension, Throwable throwable) {
        // Variants 0 to 3 cast the extension to LifecycleMethodExecutionExceptionHandler. Variants
        // 0 and 1 reach ClassBasedTestDescriptor (l, o) and variants 2 and 3 reach
        // TestMethodTestDescriptor (y, p).
        switch (this.a) {
            case 0:
                ClassBasedTestDescriptor.l(
                        (ExtensionContext) this.b,
                        (LifecycleMethodExecutionExceptionHandler) extension,
                        throwable);
                return;
            case 1:
                ClassBasedTestDescriptor.o(
                        (ExtensionContext) this.b,
                        (LifecycleMethodExecutionExceptionHandler) extension,
                        throwable);
                return;
            case 2:
                TestMethodTestDescriptor.y(
                        (ExtensionContext) this.b,
                        (LifecycleMethodExecutionExceptionHandler) extension,
                        throwable);
                return;
            case 3:
                TestMethodTestDescriptor.p(
                        (ExtensionContext) this.b,
                        (LifecycleMethodExecutionExceptionHandler) extension,
                        throwable);
                return;
            // Any other value expects a TestExecutionExceptionHandler instead.
            default:
                TestMethodTestDescriptor.r(
                        (ExtensionContext) this.b, (TestExecutionExceptionHandler) extension, throwable);
                return;
        }
    }

    @Override // org.junit.jupiter.api.extension.InvocationInterceptor.Invocation
    public final Object proceed() {
        return DynamicTestTestDescriptor.h((DynamicTestTestDescriptor) this.b);
    }
}
