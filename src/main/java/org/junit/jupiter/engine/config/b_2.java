/*
 * Stateless Supplier whose get forwards to the static DefaultJupiterConfiguration.a() on every
 * call.
 */
package org.junit.jupiter.engine.config;

import java.util.function.Supplier;

public final class b_2 implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return DefaultJupiterConfiguration.a();
    }
}
