/*
 * Bound to one MethodType, test class and JupiterConfiguration, and forwards to a static
 * MethodType method. The stored argument and the applied value swap roles with kind. For kind 0
 * the value is the Method and the argument the TestDescriptor, passed to c. For any other kind the
 * argument is the Method and the value the TestDescriptor, passed to d.
 */
package org.junit.jupiter.engine.discovery;

import java.lang.reflect.Method;
import java.util.function.Function;

import org.junit.jupiter.engine.config.JupiterConfiguration;
import org.junit.platform.engine.TestDescriptor;

public final class MethodTypeMapper implements Function {
    public final int kind;
    public final JupiterConfiguration configuration;
    public final MethodSelectorResolver.MethodType methodType;
    public final Object argument;
    public final Class testClass;

    public MethodTypeMapper(MethodSelectorResolver.MethodType methodType, Object argument, Class testClass, JupiterConfiguration configuration, int kind) {
        this.kind = kind;
        this.methodType = methodType;
        this.argument = argument;
        this.testClass = testClass;
        this.configuration = configuration;
    }

    @Override
    public final Object apply(Object value) {
        // Both branches pass class, method, configuration, method type and descriptor in that
        // order, so only the source of the method and of the descriptor differs.
        switch (this.kind) {
            case 0: {
                return MethodSelectorResolver.MethodType.c(this.testClass, (Method)value, this.configuration, this.methodType, (TestDescriptor)this.argument);
            }
            default: {
                return MethodSelectorResolver.MethodType.d(this.testClass, (Method)this.argument, this.configuration, this.methodType, (TestDescriptor)value);
            }
        }
    }
}
