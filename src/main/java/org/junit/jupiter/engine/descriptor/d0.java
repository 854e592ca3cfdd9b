/*
 * Consumer that keeps one Set across calls. For each TestDescriptor it receives, it lets
 * MethodBasedTestDescriptor.i (variant 0) or NestedClassTestDescriptor.G (other variants) work on
 * that set with the descriptor.
 */
package org.junit.jupiter.engine.descriptor;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

import org.junit.platform.engine.TestDescriptor;

public final class d0 implements Consumer {

    public final int a;
    public final Set b;

    /**
     * The caller's set is stored by reference, not copied, so any change the helpers make is
     * visible to the caller.
     */
    public d0(LinkedHashSet linkedHashSet, int variant) {
        this.a = variant;
        this.b = linkedHashSet;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object descriptor) {
        switch (this.a) {
            case 0:
                MethodBasedTestDescriptor.i(this.b, (TestDescriptor) descriptor);
                return;
            default:
                NestedClassTestDescriptor.G(this.b, (TestDescriptor) descriptor);
        }
    }
}
