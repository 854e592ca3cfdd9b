/*
 * Packs four discovery callbacks into one raw Function, using kind to choose which static helper
 * on EngineDiscoveryRequestResolution.DefaultContext, EngineDiscoveryRequestResolver or its
 * Builder receives the stored operand and the applied input. The operand is fixed per instance and
 * the input arrives per call, so each kind expects a different pair of types.
 */
package org.junit.platform.engine.support.discovery;

import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import org.junit.platform.engine.DiscoverySelector;

public final class DiscoveryFunction implements Function {

    @Override
    public final Object apply(final Object input) {

        // Kind 0 takes a DiscoverySelector operand and a Set input, kind 1 an
        // InitializationContext operand and a Function input, and kind 2 a SelectorResolver
        // operand and an InitializationContext input.
        switch (kind) {

            case 0: {

                final DiscoverySelector selector
                    = (DiscoverySelector) operand;

                final Set resolvers
                    = (Set) input;

                return
                EngineDiscoveryRequestResolution.DefaultContext.a(
                    selector,
                    resolvers);
            }

            case 1: {

                final Function initializerTransformer
                    = (Function) input;

                return
                EngineDiscoveryRequestResolver.a(
                   (EngineDiscoveryRequestResolver.InitializationContext) operand,
                    initializerTransformer);
            }

            case 2: {

                return
                EngineDiscoveryRequestResolver.Builder.a(
                   (SelectorResolver) operand,
                   (EngineDiscoveryRequestResolver.InitializationContext) input);
            }

            // Any kind outside 0 to 2, negative values included, lands here and needs a Predicate
            // operand with an InitializationContext input.
            default: {

                final Predicate predicate
                    = (Predicate) operand;

                final EngineDiscoveryRequestResolver.InitializationContext context
                    = (EngineDiscoveryRequestResolver.InitializationContext) input;

                return
                EngineDiscoveryRequestResolver.Builder.b(
                    predicate,
                    context);
            }
        }
    }

    public final int kind;
    /**
     * Typed as Object because its class differs per kind, so callers must pair it with the
     * matching kind.
     */
    public final Object operand;

    public DiscoveryFunction(final Object operand, final int kind) { this.operand = operand; this.kind = kind; }
}
