/*
 * Consumer that binds an InstantiatingConfigurationParameterConverter to a name and a value
 * string. It passes each accepted object, with both strings, to one of two static callbacks on
 * that converter.
 */
package org.junit.jupiter.engine.config;

import java.util.function.Consumer;

public final class i implements Consumer {

    public final int a;
    public final InstantiatingConfigurationParameterConverter b;
    public final String c;
    public final String d;

    public i(
            InstantiatingConfigurationParameterConverter instantiatingConfigurationParameterConverter,
            String name,
            String value,
            int variant) {
        this.a = variant;
        this.b = instantiatingConfigurationParameterConverter;
        this.c = name;
        this.d = value;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object input) {
        // Variant 0 forwards the object uncast to g. Every other variant casts it to Exception for
        // b, so non-exception input fails there.
        switch (this.a) {
            case 0:
                InstantiatingConfigurationParameterConverter.g(
                        this.b, this.c, this.d, input);
                return;
            default:
                InstantiatingConfigurationParameterConverter.b(
                        this.b, this.c, this.d, (Exception) input);
                return;
        }
    }
}
