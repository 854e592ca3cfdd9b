/*
 * Supplier whose variant picks what get returns. Variants 0 and 1 return the results of
 * MethodSourceSupport.a or c. Variants 2 and 3 return a new empty LinkedHashSet. Any other value
 * returns TestFactoryTestDescriptor.C.
 */
package org.junit.jupiter.engine.descriptor;

import java.util.LinkedHashSet;
import java.util.function.Supplier;

public final class e0 implements Supplier {

    public final int a;

    public e0(int variant) {
        this.a = variant;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.a) {
            case 0:
                return MethodSourceSupport.a();
            case 1:
                return MethodSourceSupport.c();
            // Each call creates a new set, so callers never share one.
            case 2:
                return new LinkedHashSet();
            case 3:
                return new LinkedHashSet();
            default:
                return TestFactoryTestDescriptor.C();
        }
    }
}
