/*
 * Stores up to three arguments and a target with an integer variant so that a call can be deferred
 * as a Supplier. get casts the stored objects to the parameter types of the chosen static method
 * and returns its result. Variant 0 goes to EnumConfigurationParameterConverter, 1 to
 * ExecutableInvoker, and any other value to MutableExtensionRegistry.
 */
package org.junit.jupiter.engine.config;

import java.lang.reflect.Executable;
import java.util.function.Supplier;

import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.ParameterContext;
import org.junit.jupiter.api.extension.ParameterResolver;
import org.junit.jupiter.engine.execution.ExecutableInvoker;
import org.junit.jupiter.engine.extension.MutableExtensionRegistry;

public final class c implements Supplier {

    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * No types are checked here. If the variant does not match the argument types, the error
     * appears as a ClassCastException only when get runs.
     */
    public c(Object target, Object first, Object second, Object third, int variant) {
        this.a = variant;
        this.b = target;
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.a) {
            case 0:
                return EnumConfigurationParameterConverter.b((EnumConfigurationParameterConverter) this.b, (String) this.c, (String) this.d, (Enum) this.e);
            case 1:
                return ExecutableInvoker.a((ParameterResolver) this.b, this.c, (ParameterContext) this.d, (Executable) this.e);
            // The third stored object is passed uncast, so any value, including null, reaches
            // MutableExtensionRegistry.a as given.
            default:
                return MutableExtensionRegistry.a((MutableExtensionRegistry) this.b, (String) this.c, (Extension) this.d, this.e);
        }
    }
}
