/*
 * Predicate that casts its input to String and answers with
 * InstantiatingConfigurationParameterConverter.d for that string.
 */
package org.junit.jupiter.engine.config;

import java.util.function.Predicate;

public final class f implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object input) {
        return InstantiatingConfigurationParameterConverter.d((String) input);
    }
}
