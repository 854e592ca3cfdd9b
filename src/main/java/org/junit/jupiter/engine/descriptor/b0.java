/*
 * Predicate with a fixed variant. Variant 0 tests a String input against a stored AnnotatedElement
 * through JupiterTestDescriptor.e. Other variants test a TestTemplateInvocationContextProvider
 * against a stored ExtensionContext through TestTemplateTestDescriptor.q.
 */
package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.AnnotatedElement;
import java.util.function.Predicate;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.TestTemplateInvocationContextProvider;

public final class b0 implements Predicate {

    public final int a;
    public final Object b;

    public b0(Object target, int variant) {
        this.a = variant;
        this.b = target;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object input) {
        switch (this.a) {
            case 0:
                // The argument order differs between branches: here the input comes first and the
                // stored element second.
                return JupiterTestDescriptor.e((String) input, (AnnotatedElement) this.b);
            default:
                return TestTemplateTestDescriptor.q((ExtensionContext) this.b, (TestTemplateInvocationContextProvider) input);
        }
    }
}
