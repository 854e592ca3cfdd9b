/*
 * Forwards one stored UniqueId on demand: kind 0 passes it to ClassSelectorResolver.i, and any
 * other kind passes it to MethodSelectorResolver.MethodType.b.
 */
package org.junit.jupiter.engine.discovery;

import java.util.function.Supplier;

import org.junit.platform.engine.UniqueId;

public final class UniqueIdSupplier implements Supplier {
    public final int kind;
    public final UniqueId uniqueId;

    public UniqueIdSupplier(UniqueId uniqueId, int kind) {
        this.kind = kind;
        this.uniqueId = uniqueId;
    }

    @Override
    public final Object get() {
        // Each get repeats the call, since no result is cached here.
        switch (this.kind) {
            case 0: {
                return ClassSelectorResolver.i(this.uniqueId);
            }
            default: {
                return MethodSelectorResolver.MethodType.b(this.uniqueId);
            }
        }
    }
}
