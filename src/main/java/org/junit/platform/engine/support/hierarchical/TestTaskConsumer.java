/*
 * Runs each consumed HierarchicalTestExecutorService.TestTask synchronously in the calling thread
 * through execute; any other object fails the cast with ClassCastException.
 */
package org.junit.platform.engine.support.hierarchical;

import java.util.function.Consumer;

public final class TestTaskConsumer implements Consumer {

    @Override
    public final void accept(final Object task) {

        final HierarchicalTestExecutorService.TestTask testTask
            = (HierarchicalTestExecutorService.TestTask) task;

        testTask.execute();
    }
}
