/*
 * Holds three loosely typed fields whose meaning changes with kind. For kind 0 they are a
 * MethodSelectorResolver, a UniqueId and a SelectorResolver.Context, and the applied MethodType
 * goes to MethodSelectorResolver.f. For any other kind they are a MethodType, a UniqueId.Segment
 * and a JupiterConfiguration, and the applied TestDescriptor goes to MethodType.e.
 */
package org.junit.jupiter.engine.discovery;

import java.io.Serializable;
import java.util.function.Function;

import org.junit.jupiter.engine.config.JupiterConfiguration;
import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.UniqueId;
import org.junit.platform.engine.support.discovery.SelectorResolver;

public final class MethodResolutionMapper implements Function {
    public final int kind;
    public final Object owner;
    /**
     * Typed as Serializable, which both UniqueId and UniqueId.Segment implement, so one field can
     * carry either of them depending on kind.
     */
    public final Serializable identifier;
    public final Object context;

    public MethodResolutionMapper(Object owner, Serializable identifier, Object context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.identifier = identifier;
        this.context = context;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0: {
                return MethodSelectorResolver.f((MethodSelectorResolver)this.owner, (UniqueId)this.identifier, (SelectorResolver.Context)this.context, (MethodSelectorResolver.MethodType)value);
            }
            default: {
                return MethodSelectorResolver.MethodType.e((MethodSelectorResolver.MethodType)this.owner, (UniqueId.Segment)this.identifier, (JupiterConfiguration)this.context, (TestDescriptor)value);
            }
        }
    }
}
