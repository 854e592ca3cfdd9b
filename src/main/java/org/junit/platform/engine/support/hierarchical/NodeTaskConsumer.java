/*
 * Consumes one value per call against a stored operand, with kind fixing both types: kind 0 pairs
 * a parent NodeTestTask operand with a child NodeTestTask for NodeTestTask.c, and every other kind
 * pairs a NodeExecutionAdvisor operand with a TestDescriptor for NodeTreeWalker.d.
 */
package org.junit.platform.engine.support.hierarchical;

import java.util.function.Consumer;

import org.junit.platform.engine.TestDescriptor;

public final class NodeTaskConsumer implements Consumer {

    @Override
    public final void accept(final Object task) {

        switch (kind) {

            case 0: {

                final NodeTestTask nodeTestTask
                    = (NodeTestTask) operand;

                final NodeTestTask childTestTask
                    = (NodeTestTask) task;

                NodeTestTask
                .c(nodeTestTask, childTestTask);

                break;
            }

            default: {

                final NodeExecutionAdvisor advisor
                    = (NodeExecutionAdvisor) operand;

                final TestDescriptor testDescriptor
                    = (TestDescriptor) task;

                // Only the advisor and the descriptor are passed here, so unlike kind 0 this
                // branch needs no task.
                NodeTreeWalker
                .d(
                    advisor,
                    testDescriptor);

                break;
            }
        }
    }

    public final int kind;
    public final Object operand;

    public NodeTaskConsumer(final Object operand, final int kind) { this.operand = operand; this.kind = kind; }
}
