/*
 * Implements awaitFinished by delegating to the static NodeTestTask.DynamicTaskState.a and keeps
 * no state of its own.
 */
package org.junit.platform.engine.support.hierarchical;

public final class DynamicTaskStateAwaiter implements NodeTestTask.DynamicTaskState {

    @Override
    public final void awaitFinished() {

        NodeTestTask.DynamicTaskState.a();
    }
}
