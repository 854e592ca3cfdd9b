/*
 * Holds a SelectorResolver and one extra argument, and kind chooses the static method along with
 * how the argument and the applied value are read. Kinds 0 to 4 call ClassSelectorResolver
 * methods, and any other kind calls MethodSelectorResolver.d. The stored resolver must therefore
 * be of the matching subtype, or the cast fails when apply runs.
 */
package org.junit.jupiter.engine.discovery;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;

import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.UniqueId;
import org.junit.platform.engine.discovery.NestedClassSelector;
import org.junit.platform.engine.support.discovery.SelectorResolver;

public final class SelectorResolutionMapper implements Function {
    public final int kind;
    public final SelectorResolver resolver;
    public final Object argument;

    public SelectorResolutionMapper(SelectorResolver resolver, Object argument, int kind) {
        this.kind = kind;
        this.resolver = resolver;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object value) {
        // Value and argument types by kind: 0 takes a Class value with a TestDescriptor argument,
        // 1 a TestDescriptor with a NestedClassSelector, 2 a Method with a List, 3 a Class with a
        // Context, 4 a TestDescriptor with a String, and the default a TestDescriptor with a
        // UniqueId.
        switch (this.kind) {
            case 0: {
                // Kind 0 is the only branch that passes the applied value first, ahead of the
                // resolver.
                return ClassSelectorResolver.d((Class)value, (ClassSelectorResolver)this.resolver, (TestDescriptor)this.argument);
            }
            case 1: {
                return ClassSelectorResolver.n((ClassSelectorResolver)this.resolver, (NestedClassSelector)this.argument, (TestDescriptor)value);
            }
            case 2: {
                return ClassSelectorResolver.e((ClassSelectorResolver)this.resolver, (List)this.argument, (Method)value);
            }
            case 3: {
                return ClassSelectorResolver.a((ClassSelectorResolver)this.resolver, (SelectorResolver.Context)this.argument, (Class)value);
            }
            case 4: {
                return ClassSelectorResolver.j((ClassSelectorResolver)this.resolver, (String)this.argument, (TestDescriptor)value);
            }
            default: {
                return MethodSelectorResolver.d((MethodSelectorResolver)this.resolver, (UniqueId)this.argument, (TestDescriptor)value);
            }
        }
    }
}
