/*
 * Function that uses a fixed variant to pair the stored target with the input in one of three
 * static helpers. An AtomicInteger goes with a Parameter for ExtensionUtils, an object with
 * TestInstances for ClassBasedTestDescriptor, or an ExtensionContext with a
 * TestTemplateInvocationContextProvider for TestTemplateTestDescriptor.
 */
package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.Parameter;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.TestInstances;
import org.junit.jupiter.api.extension.TestTemplateInvocationContextProvider;

public final class a0 implements Function {

    public final int a;
    public final Object b;

    /**
     * A target whose type does not fit the variant fails only inside apply.
     */
    public a0(Object target, int variant) {
        this.a = variant;
        this.b = target;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        switch (this.a) {
            case 0:
                return ExtensionUtils.c((AtomicInteger) this.b, (Parameter) input);
            case 1:
                return ClassBasedTestDescriptor.B(this.b, (TestInstances) input);
            default:
                return TestTemplateTestDescriptor.k((ExtensionContext) this.b, (TestTemplateInvocationContextProvider) input);
        }
    }
}
