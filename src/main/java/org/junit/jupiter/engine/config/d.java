/*
 * Deferred Supplier over one of three static helpers on the enum and instantiating parameter
 * converters. The constructor used decides which converter is stored. get casts the stored value
 * back to String or Enum before forwarding.
 */
package org.junit.jupiter.engine.config;

import java.util.function.Supplier;

public final class d implements Supplier {

    public final int a;
    public final Object b;
    public final String c;
    public final Object d;

    /**
     * This form always sets variant 2, so get takes the default branch into
     * EnumConfigurationParameterConverter.a.
     */
    public d(EnumConfigurationParameterConverter converter, Enum value, String name) {
        this.a = 2;
        this.b = converter;
        this.d = value;
        this.c = name;
    }

    /**
     * Only 0 and 1 reach the InstantiatingConfigurationParameterConverter branches (c and f). Any
     * other value selects the enum branch.
     */
    public d(InstantiatingConfigurationParameterConverter converter, String name, String value, int variant) {
        this.a = variant;
        this.b = converter;
        this.c = name;
        this.d = value;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        Object value = this.d;
        int variant = this.a;
        String name = this.c;
        Object converter = this.b;

        switch (variant) {
            case 0:
                return InstantiatingConfigurationParameterConverter.c((InstantiatingConfigurationParameterConverter) converter, name, (String) value);
            case 1:
                return InstantiatingConfigurationParameterConverter.f((InstantiatingConfigurationParameterConverter) converter, name, (String) value);
            default:
                return EnumConfigurationParameterConverter.a((EnumConfigurationParameterConverter) converter, (Enum) value, name);
        }
    }
}
