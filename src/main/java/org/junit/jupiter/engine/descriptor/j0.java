/*
 * Stateless class holding one variant that serves three call shapes. One is a CallbackInvoker for
 * before- and after-callbacks. The other two are void and value-returning
 * ReflectiveInterceptorCall forms that route an InvocationInterceptor to the intercept method
 * matching the variant. Each method reads the same variant against its own table, so one number
 * selects different behaviour depending on which of the three is called.
 */
package org.junit.jupiter.engine.descriptor;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.AfterTestExecutionCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.BeforeTestExecutionCallback;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;
import org.junit.jupiter.api.extension.TestInstancePreDestroyCallback;
import org.junit.jupiter.engine.execution.ExecutableInvoker;

public final class j0
        implements TestMethodTestDescriptor.CallbackInvoker,
        ExecutableInvoker.ReflectiveInterceptorCall.VoidMethodInterceptorCall,
        ExecutableInvoker.ReflectiveInterceptorCall {
    /**
     * The ranges differ by method. invoke uses 0 to 3 plus a default, apply uses 5, 6, 8, 9 and 11
     * plus a default, and apply_2 uses 7 plus a default.
     */
    public final int a;

    public j0(int variant) {
        this.a = variant;
    }

    /**
     * Throwables from the interceptor reach the caller unchanged, because nothing here catches
     * them.
     */
    @Override // org.junit.jupiter.engine.execution.ExecutableInvoker.ReflectiveInterceptorCall
    public final Object apply_2(
            InvocationInterceptor interceptor,
            InvocationInterceptor.Invocation invocation,
            ReflectiveInvocationContext invocationContext,
            ExtensionContext extensionContext) throws Throwable {
        // Only 7 intercepts the test class constructor. Every other value, including those apply
        // uses, intercepts a test factory method, and the interceptor's result is returned.
        switch (this.a) {
            case 7:
                return interceptor.interceptTestClassConstructor(
                        invocation,
                        invocationContext,
                        extensionContext);
            default:
                return interceptor.interceptTestFactoryMethod(
                        invocation,
                        invocationContext,
                        extensionContext);
        }
    }

    @Override // org.junit.jupiter.engine.execution.ExecutableInvoker.ReflectiveInterceptorCall.VoidMethodInterceptorCall
    public final void apply(
            InvocationInterceptor interceptor,
            InvocationInterceptor.Invocation invocation,
            ReflectiveInvocationContext invocationContext,
            ExtensionContext extensionContext) throws Throwable {
        // For example, variant 8 calls interceptBeforeEachMethod, while 7, 10 or any other
        // unlisted value falls through to interceptTestTemplateMethod.
        switch (this.a) {
            case 5:
                interceptor.interceptAfterEachMethod(
                        invocation,
                        invocationContext,
                        extensionContext);
                return;
            case 6:
                interceptor.interceptBeforeAllMethod(
                        invocation,
                        invocationContext,
                        extensionContext);
                return;
            case 8:
                interceptor.interceptBeforeEachMethod(
                        invocation, invocationContext, extensionContext);
                return;
            case 9:
                interceptor.interceptAfterAllMethod(
                        invocation,
                        invocationContext,
                        extensionContext);
                return;
            case 11:
                interceptor.interceptTestMethod(
                        invocation,
                        invocationContext,
                        extensionContext);
                return;
            default:
                interceptor.interceptTestTemplateMethod(
                        invocation,
                        invocationContext,
                        extensionContext);
        }
    }

    @Override
    public final void invoke(
            Extension extension, ExtensionContext context) throws Exception {
        // Variants 0 to 3 delegate to static TestMethodTestDescriptor helpers (q, s, l, x),
        // casting the extension to the matching before or after callback type.
        switch (this.a) {
            case 0:
                TestMethodTestDescriptor.q((BeforeTestExecutionCallback) extension, context);
                return;
            case 1:
                TestMethodTestDescriptor.s((AfterEachCallback) extension, context);
                return;
            case 2:
                TestMethodTestDescriptor.l((AfterTestExecutionCallback) extension, context);
                return;
            case 3:
                TestMethodTestDescriptor.x((BeforeEachCallback) extension, context);
                return;
            // Any other value, such as 4, calls preDestroyTestInstance on the extension directly,
            // with no helper in between.
            default:
                ((TestInstancePreDestroyCallback) extension).preDestroyTestInstance(context);
        }
    }
}
