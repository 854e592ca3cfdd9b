/*
 * Passes each consumed TestDescriptor, with the bound NodeTreeWalker and an operand, to one of
 * three static NodeTreeWalker helpers picked by kind. The operand's type follows the kind: a Set
 * for kind 0, a NodeExecutionAdvisor for kind 1, and a Consumer for every other kind.
 */
package org.junit.platform.engine.support.hierarchical;

import java.util.Set;
import java.util.function.Consumer;

import org.junit.platform.engine.TestDescriptor;

public final class DescriptorConsumer implements Consumer {

    @Override
    public final void accept(final Object object) {

        // Kinds 0 and 1 return early so control never reaches the fallback call below; dropping a
        // return would run two helpers for one descriptor.
        switch (kind) {

            case 0: {

                final TestDescriptor value
                    = (TestDescriptor) object;

                final Set visitedDescriptors
                    = (Set) operand;

                NodeTreeWalker
                .a(walker, visitedDescriptors, value);

                return;
            }

            case 1: {

                final TestDescriptor value
                    = (TestDescriptor) object;

                final NodeExecutionAdvisor advisor
                    = (NodeExecutionAdvisor)
                      operand;

                NodeTreeWalker
                .g(walker, advisor, value);

                return;
            }
        }

        final TestDescriptor value
            = (TestDescriptor) object;

        final Consumer testDescriptors
            = (Consumer) operand;

        NodeTreeWalker
        .e(walker, testDescriptors, value);
    }

    public final int kind;
    public final NodeTreeWalker walker;
    public final Object operand;

    public DescriptorConsumer(final NodeTreeWalker walker, final Object operand, final int kind) { this.walker = walker; this.operand = operand; this.kind = kind; }
}
