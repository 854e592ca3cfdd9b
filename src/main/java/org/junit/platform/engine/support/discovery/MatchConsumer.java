/*
 * Consumes a value on behalf of a fixed target, routing by kind: kinds 0 and 1 pass the target
 * resolution and a SelectorResolver.Match to two different static EngineDiscoveryRequestResolution
 * helpers, and any other kind has the target descriptor accept the consumed visitor.
 */
package org.junit.platform.engine.support.discovery;

import java.util.function.Consumer;

import org.junit.platform.engine.TestDescriptor;

public final class MatchConsumer implements Consumer {

    @Override
    public final void accept(final Object match) {

        switch (kind) {

            case 0: {
                EngineDiscoveryRequestResolution.a(
                    (EngineDiscoveryRequestResolution) target,
                    (SelectorResolver.Match) match);

                break;
            }

            case 1: {
                EngineDiscoveryRequestResolution.e(
                    (EngineDiscoveryRequestResolution) target,
                    (SelectorResolver.Match) match);

                break;
            }

            // Here the roles flip: the consumed value is the visitor and the stored target must be
            // a TestDescriptor, so the parameter name match does not fit this branch.
            default: {

                final TestDescriptor.Visitor visitor
                    = (TestDescriptor.Visitor) match;

                ((TestDescriptor) target)
                .accept(visitor);

                break;
            }
        }
    }

    public final int kind;
    public final Object target;

    public MatchConsumer(final Object target, final int kind) { this.target = target; this.kind = kind; }
}
