/*
 * Lets one object serve as both a ThrowableCollector.Executable and a Node.Invocation for a bound
 * NodeTestTask. execute runs one static NodeTestTask step chosen by kind, while invoke ignores
 * kind and forwards the supplied EngineExecutionContext to NodeTestTask.e.
 */
package org.junit.platform.engine.support.hierarchical;

public final class NodeTestTaskAction implements ThrowableCollector.Executable, Node.Invocation {

    @Override
    public final void execute() {

        switch (kind) {

            case 0: {

                NodeTestTask.a(task);

                break;
            }

            case 1: {

                NodeTestTask.d(task);

                break;
            }

            case 3: {

                NodeTestTask.j(task);

                break;
            }

            case 4: {

                NodeTestTask.m(task);

                break;
            }

            case 5: {

                NodeTestTask.i(task);

                break;
            }

            // Any kind without its own case, negative values included, runs the same step as kind
            // 6.
            default:
            case 6: {

                NodeTestTask.l(task);

                break;
            }

        }
    }

    @Override
    public final void invoke(final EngineExecutionContext context) {

        NodeTestTask.e(task, context);
    }

    public final int kind;
    public final NodeTestTask task;

    public NodeTestTaskAction(final NodeTestTask task, final int kind) { this.task = task; this.kind = kind; }
}
