/*
 * Consumer that pairs a stored ThrowableCollector and ExtensionContext with each callback it
 * receives. Variant 0 sends an AfterAllCallback to ClassBasedTestDescriptor.u, and other variants
 * send a TestInstancePreDestroyCallback to ClassBasedTestDescriptor.k.
 */
package org.junit.jupiter.engine.descriptor;

import java.util.function.Consumer;

import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.TestInstancePreDestroyCallback;
import org.junit.platform.engine.support.hierarchical.ThrowableCollector;

public final class i implements Consumer {

    public final int a;
    public final ThrowableCollector b;
    public final ExtensionContext c;

    public i(ThrowableCollector throwableCollector, ExtensionContext extensionContext, int variant) {
        this.a = variant;
        this.b = throwableCollector;
        this.c = extensionContext;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object callback) {
        // The cast follows the variant, so a callback of the other type raises ClassCastException
        // unless it implements both interfaces.
        switch (this.a) {
            case 0:
                ClassBasedTestDescriptor.u(this.b, this.c, (AfterAllCallback) callback);
                return;
            default:
                ClassBasedTestDescriptor.k(this.b, this.c, (TestInstancePreDestroyCallback) callback);
        }
    }
}
