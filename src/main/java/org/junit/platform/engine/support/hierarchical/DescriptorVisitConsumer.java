/*
 * Handles a consumed TestDescriptor with a bound walker and advisor plus one extra context value,
 * dispatching by kind to one of two static NodeTreeWalker helpers. The context value is Object
 * because it plays two roles: a parent TestDescriptor for kind 0, or a Set of descriptors for any
 * other kind.
 */
package org.junit.platform.engine.support.hierarchical;

import java.util.Set;
import java.util.function.Consumer;

import org.junit.platform.engine.TestDescriptor;

public final class DescriptorVisitConsumer implements Consumer {

    @Override
    public final void accept(final Object input) {

        switch (kind) {

            case 0: {

                final TestDescriptor parentDescriptor
                    = (TestDescriptor) this.descriptor;

                final TestDescriptor childDescriptor
                    = (TestDescriptor) input;

                // Argument order matters: walker, then parent, then advisor, then the consumed
                // child.
                NodeTreeWalker
                .f(
                    walker,
                    parentDescriptor,
                    advisor,
                    childDescriptor);

                break;
            }

            // Any kind except 0 arrives here, so the descriptor field must then hold a Set, or the
            // cast throws ClassCastException.
            default: {

                final Set descriptors
                    = (Set)
                      this.descriptor;

                final TestDescriptor testDescriptor
                    = (TestDescriptor) input;

                NodeTreeWalker
                .b(
                    walker,
                    descriptors,
                    advisor,
                    testDescriptor);
            }
        }
    }

    public final int kind;
    public final NodeTreeWalker walker;
    public final Object descriptor;
    public final NodeExecutionAdvisor advisor;

    public DescriptorVisitConsumer(
        final NodeTreeWalker walker,
        final Object descriptor,
        final NodeExecutionAdvisor advisor,
        final int kind) { this.walker = walker; this.descriptor = descriptor; this.advisor = advisor; this.kind = kind; }
}
