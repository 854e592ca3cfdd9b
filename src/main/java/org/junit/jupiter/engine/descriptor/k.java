/*
 * Consumer bound to a MutableExtensionRegistry. It passes each Method it receives, together with
 * the registry, to ClassBasedTestDescriptor.E for variant 0 or ClassBasedTestDescriptor.D for any
 * other variant.
 */
package org.junit.jupiter.engine.descriptor;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import org.junit.jupiter.engine.extension.MutableExtensionRegistry;

public final class k implements Consumer {

    public final int a;
    public final MutableExtensionRegistry b;

    /**
     * The registry is kept by reference, so every method handled goes to the same instance.
     */
    public k(MutableExtensionRegistry mutableExtensionRegistry, int variant) {
        this.a = variant;
        this.b = mutableExtensionRegistry;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object method) {
        switch (this.a) {
            case 0:
                ClassBasedTestDescriptor.E(this.b, (Method) method);
                return;
            default:
                ClassBasedTestDescriptor.D(this.b, (Method) method);
        }
    }
}
