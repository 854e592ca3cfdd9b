/*
 * Wraps a CachingJupiterConfiguration as a Function. The constructor fixes the configuration and
 * an integer variant. apply then casts its input to String and passes both to the static
 * CachingJupiterConfiguration method that the variant selects.
 */
package org.junit.jupiter.engine.config;

import java.util.function.Function;

public final class a_2 implements Function {

    /**
     * Values 0 to 7 each map to their own method. Any other value, negative ones included, falls
     * through to the default branch that calls c.
     */
    public final int a;
    public final CachingJupiterConfiguration b;

    public a_2(CachingJupiterConfiguration configuration, int variant) {
        this.a = variant;
        this.b = configuration;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        // A non-String input fails the cast with ClassCastException before any method runs.
        switch (this.a) {
            case 0:
                return CachingJupiterConfiguration.a(this.b, (String) input);
            case 1:
                return CachingJupiterConfiguration.f(this.b, (String) input);
            case 2:
                return CachingJupiterConfiguration.b(this.b, (String) input);
            case 3:
                return CachingJupiterConfiguration.h(this.b, (String) input);
            case 4:
                return CachingJupiterConfiguration.i(this.b, (String) input);
            case 5:
                return CachingJupiterConfiguration.g(this.b, (String) input);
            case 6:
                return CachingJupiterConfiguration.e(this.b, (String) input);
            case 7:
                return CachingJupiterConfiguration.d(this.b, (String) input);
            default:
                return CachingJupiterConfiguration.c(this.b, (String) input);
        }
    }
}
