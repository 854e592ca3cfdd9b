/*
 * Chooses one of many conversions by kind, and holds no state besides that kind. The conversions
 * unwrap wrappers and matches to their TestDescriptor, wrap class and method descriptors in
 * DefaultClassDescriptor and DefaultMethodDescriptor, read orderer classes from the TestClassOrder
 * and TestMethodOrder annotations, convert an ExecutionMode, and forward InitializationContext
 * values to DiscoverySelectorResolver. A single instance per kind can therefore be reused across
 * calls.
 */
package org.junit.jupiter.engine.discovery;

import java.util.Optional;
import java.util.function.Function;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.TestClassOrder;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.parallel.ExecutionMode;
import org.junit.jupiter.engine.descriptor.ClassBasedTestDescriptor;
import org.junit.jupiter.engine.descriptor.JupiterEngineDescriptor;
import org.junit.jupiter.engine.descriptor.JupiterTestDescriptor;
import org.junit.jupiter.engine.descriptor.MethodBasedTestDescriptor;
import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.support.discovery.EngineDiscoveryRequestResolver;
import org.junit.platform.engine.support.discovery.SelectorResolver;

public final class DescriptorMapper implements Function {
    public final int kind;

    public DescriptorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0: {
                // Kind 0 unwraps an AbstractAnnotatedDescriptorWrapper back to the descriptor it
                // holds.
                return ((AbstractAnnotatedDescriptorWrapper)value).getTestDescriptor();
            }
            case 1: {
                return ClassOrderingVisitor.h((JupiterEngineDescriptor)value);
            }
            case 2: {
                // Kinds 2 and 6 create a new wrapper on every call, so results of two separate
                // calls on the same descriptor are distinct objects.
                return new DefaultClassDescriptor((ClassBasedTestDescriptor)value);
            }
            case 3: {
                return ClassOrderingVisitor.f((Class)value);
            }
            case 4: {
                return MethodOrderingVisitor.e((Class)value);
            }
            case 5: {
                return MethodOrderingVisitor.h((ClassBasedTestDescriptor)value);
            }
            case 6: {
                return new DefaultMethodDescriptor((MethodBasedTestDescriptor)value);
            }
            case 7: {
                return MethodSelectorResolver.e((TestDescriptor)value);
            }
            case 8: {
                // Kinds 8 and 15 read the value element of the ordering annotation, which gives
                // the configured orderer class rather than an orderer instance.
                return ((TestClassOrder)value).value();
            }
            case 9: {
                return ((Class)value).getSimpleName();
            }
            case 10: {
                // Kinds 10 to 14 each pass the InitializationContext to a different static
                // DiscoverySelectorResolver method, in the order e, b, d, a and c.
                return DiscoverySelectorResolver.e((EngineDiscoveryRequestResolver.InitializationContext)value);
            }
            case 11: {
                return DiscoverySelectorResolver.b((EngineDiscoveryRequestResolver.InitializationContext)value);
            }
            case 12: {
                return DiscoverySelectorResolver.d((EngineDiscoveryRequestResolver.InitializationContext)value);
            }
            case 13: {
                return DiscoverySelectorResolver.a((EngineDiscoveryRequestResolver.InitializationContext)value);
            }
            case 14: {
                return DiscoverySelectorResolver.c((EngineDiscoveryRequestResolver.InitializationContext)value);
            }
            case 15: {
                return ((TestMethodOrder)value).value();
            }
            case 16: {
                // Optional.of throws NullPointerException on a null orderer, so a missing value
                // fails here instead of producing an empty Optional.
                return Optional.of((MethodOrderer)value);
            }
            case 17: {
                return JupiterTestDescriptor.toExecutionMode((ExecutionMode)value);
            }
            case 18: {
                return ((SelectorResolver.Match)value).getTestDescriptor();
            }
            case 19: {
                // Kind 19 and the default both call Optional.get, which throws
                // NoSuchElementException on an empty Optional, so callers must first keep only
                // present values, for instance by testing them with PresentPredicate.
                return (TestDescriptor)((Optional)value).get();
            }
            default: {
                return (TestDescriptor)((Optional)value).get();
            }
        }
    }
}
