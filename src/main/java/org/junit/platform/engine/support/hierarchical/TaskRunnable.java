/*
 * Runs the static NodeTestTask.g with no arguments and keeps no state.
 */
package org.junit.platform.engine.support.hierarchical;

public final class TaskRunnable implements Runnable {

    @Override
    public final void run() {

        NodeTestTask.g();
    }
}
