/*
 * CallbackInvoker bound to a TestMethodTestDescriptor and its extension registry. When the variant
 * is 0, invoke casts the extension to AfterEachMethodAdapter and passes descriptor, registry,
 * extension and context to TestMethodTestDescriptor.v. Otherwise it casts to
 * BeforeEachMethodAdapter and calls z.
 */
package org.junit.jupiter.engine.descriptor;

import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.engine.execution.AfterEachMethodAdapter;
import org.junit.jupiter.engine.execution.BeforeEachMethodAdapter;
import org.junit.jupiter.engine.extension.ExtensionRegistry;
import org.junit.jupiter.engine.extension.MutableExtensionRegistry;

public final class h0 implements TestMethodTestDescriptor.CallbackInvoker {
    public final int a;
    public final TestMethodTestDescriptor b;
    public final ExtensionRegistry c;

    /**
     * A MutableExtensionRegistry is accepted, but only its ExtensionRegistry view is kept.
     */
    public h0(
            TestMethodTestDescriptor testMethodTestDescriptor,
            MutableExtensionRegistry extensionRegistry,
            int variant) {
        this.a = variant;
        this.b = testMethodTestDescriptor;
        this.c = extensionRegistry;
    }

    @Override
    public final void invoke(Extension extension, ExtensionContext context) {
        switch (this.a) {
            case 0:
                TestMethodTestDescriptor.v(
                        this.b, this.c, (AfterEachMethodAdapter) extension, context);
                return;
            default:
                TestMethodTestDescriptor.z(
                        this.b, this.c, (BeforeEachMethodAdapter) extension, context);
        }
    }
}
