/*
 * Function bound to a ClassBasedTestDescriptor. It maps each Method input through
 * ClassBasedTestDescriptor.A when the variant is 0, and through C for any other variant.
 */
package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.Method;
import java.util.function.Function;

public final class a_2 implements Function {

    public final int a;
    public final ClassBasedTestDescriptor b;

    public a_2(ClassBasedTestDescriptor classBasedTestDescriptor, int variant) {
        this.a = variant;
        this.b = classBasedTestDescriptor;
    }

    @Override // java.util.function.Function
    public final Object apply(Object method) {
        // The descriptor is passed first and the cast Method second.
        switch (this.a) {
            case 0:
                return ClassBasedTestDescriptor.A(this.b, (Method) method);
            default:
                return ClassBasedTestDescriptor.C(this.b, (Method) method);
        }
    }
}
