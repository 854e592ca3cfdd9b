/*
 * The constructor used fixes the kind. The first constructor stores a ClassSelectorResolver and an
 * ArrayList, and get later calls ClassSelectorResolver.f with the class and the list. The second
 * stores a MethodType and any List, and get calls MethodType.a with the list and the class.
 */
package org.junit.jupiter.engine.discovery;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class TypeMethodSupplier implements Supplier {
    public final int kind;
    public final Object owner;
    public final Class testClass;
    /**
     * The list is held by reference, so elements added to it after construction are seen when get
     * runs.
     */
    public final List methods;

    public TypeMethodSupplier(ClassSelectorResolver resolver, Class testClass, ArrayList methods) {
        this.kind = 0;
        this.owner = resolver;
        this.testClass = testClass;
        this.methods = methods;
    }

    public TypeMethodSupplier(MethodSelectorResolver.MethodType methodType, List methods, Class testClass) {
        this.kind = 1;
        this.owner = methodType;
        this.methods = methods;
        this.testClass = testClass;
    }

    @Override
    public final Object get() {
        // Kind can only be 0 or 1, so the default branch is reached only by instances from the
        // second constructor.
        switch (this.kind) {
            case 0: {
                return ClassSelectorResolver.f((ClassSelectorResolver)this.owner, this.testClass, this.methods);
            }
            default: {
                return MethodSelectorResolver.MethodType.a((MethodSelectorResolver.MethodType)this.owner, this.methods, this.testClass);
            }
        }
    }
}
