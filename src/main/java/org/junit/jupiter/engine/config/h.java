/*
 * Try.Transformer that passes its Class input to InstantiatingConfigurationParameterConverter.a
 * and returns that result for the Try to carry.
 */
package org.junit.jupiter.engine.config;

import org.junit.platform.commons.function.Try;

public final class h implements Try.Transformer {
    @Override // org.junit.platform.commons.function.Try.Transformer
    public final Object apply(Object input) {
        return InstantiatingConfigurationParameterConverter.a((Class) input);
    }
}
