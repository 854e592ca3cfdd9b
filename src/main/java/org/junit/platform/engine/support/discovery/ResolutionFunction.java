/*
 * Binds a resolution and a selector, then maps each applied input through one of two static
 * EngineDiscoveryRequestResolution helpers, always passing the bound pair first.
 */
package org.junit.platform.engine.support.discovery;

import java.util.function.Function;

import org.junit.platform.engine.DiscoverySelector;

public final class ResolutionFunction implements Function {

    @Override
    public final Object apply(final Object input) {

        // Only kind 0 is handled here, treating the input as a SelectorResolver.Resolution; every
        // other kind falls through to the call below, which expects a SelectorResolver instead.
        switch (kind) {

            case 0: {

                return
                EngineDiscoveryRequestResolution.b(
                    resolution,
                    selector,
                   (SelectorResolver.Resolution) input);
            }
        }

        return
        EngineDiscoveryRequestResolution.f(
            resolution,
            selector,
           (SelectorResolver) input);
    }

    public final int kind;
    public final EngineDiscoveryRequestResolution resolution;
    public final DiscoverySelector selector;

    public ResolutionFunction(
        final EngineDiscoveryRequestResolution resolution,
        final DiscoverySelector selector,
        final int kind) { this.resolution = resolution; this.selector = selector; this.kind = kind; }
}
