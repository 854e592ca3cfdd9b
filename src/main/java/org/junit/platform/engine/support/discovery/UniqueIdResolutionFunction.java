/*
 * Holds two untyped values whose meaning depends on kind and applies them to each input through a
 * static helper. Kind 0 treats them as a resolution and a UniqueIdSelector with a SelectorResolver
 * input, while every other kind treats them as a DefaultContext and a Function with a
 * TestDescriptor input.
 */
package org.junit.platform.engine.support.discovery;

import java.util.function.Function;

import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.discovery.UniqueIdSelector;

public final class UniqueIdResolutionFunction implements Function {

    @Override
    public final Object apply(final Object resolver) {

        switch (kind) {

            case 0: {

                final UniqueIdSelector uniqueIdSelector
                    = (UniqueIdSelector) second;

                return
                EngineDiscoveryRequestResolution.c(
                   (EngineDiscoveryRequestResolution) first,
                    uniqueIdSelector,
                  (SelectorResolver) resolver);
            }
        }

        // Reached for any kind but 0, so the parameter named resolver is a TestDescriptor here.
        final TestDescriptor testDescriptor
            = (TestDescriptor) resolver;

        return
        EngineDiscoveryRequestResolution.DefaultContext.b(
           (EngineDiscoveryRequestResolution.DefaultContext) first,
            (Function) second,
             testDescriptor);
    }

    public final int kind;
    /**
     * first and second are Object because their types change between the two kinds; a wrong
     * pairing fails only at the cast inside apply.
     */
    public final Object first;
    public final Object second;

    public UniqueIdResolutionFunction(final Object first, final Object second, final int kind) { this.first = first; this.second = second; this.kind = kind; }
}
