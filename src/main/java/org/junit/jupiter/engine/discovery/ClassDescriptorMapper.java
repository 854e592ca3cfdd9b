/*
 * Maps a TestDescriptor to the result of one of three static ClassSelectorResolver methods, always
 * passing the stored test class and resolver along with the descriptor. The kind fixed at
 * construction picks the method: 0 selects l, 1 selects h, and any other value selects k.
 */
package org.junit.jupiter.engine.discovery;

import java.util.function.Function;

import org.junit.platform.engine.TestDescriptor;

public final class ClassDescriptorMapper implements Function {
    public final int kind;
    public final ClassSelectorResolver resolver;
    public final Class testClass;

    public ClassDescriptorMapper(ClassSelectorResolver resolver, Class testClass, int kind) {
        this.kind = kind;
        this.resolver = resolver;
        this.testClass = testClass;
    }

    @Override
    public final Object apply(Object value) {
        // The switch runs on every apply, but kind is final, so one instance forwards to the same
        // method for its whole life.
        switch (this.kind) {
            case 0: {
                return ClassSelectorResolver.l(this.testClass, this.resolver, (TestDescriptor)value);
            }
            case 1: {
                return ClassSelectorResolver.h(this.testClass, this.resolver, (TestDescriptor)value);
            }
            default: {
                return ClassSelectorResolver.k(this.testClass, this.resolver, (TestDescriptor)value);
            }
        }
    }
}
