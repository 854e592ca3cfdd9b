/*
 * Defers creation of a value from a ParallelExecutionConfiguration and a
 * ForkJoinWorkerThreadFactory until call runs, using kind to choose between two static
 * ForkJoinPoolHierarchicalTestExecutorService helpers. Both inputs are bound at construction and
 * passed in the same order to either helper.
 */
package org.junit.platform.engine.support.hierarchical;

import java.util.concurrent.Callable;
import java.util.concurrent.ForkJoinPool;

public final class ParallelExecutorFactory implements Callable {

    @Override
    public final Object call() {

        switch (kind) {

            case 0: {

                return
                ForkJoinPoolHierarchicalTestExecutorService.a(
                    configuration,
                    threadFactory);
            }

            // Every kind other than 0 takes this branch.
            default: {

                return
                ForkJoinPoolHierarchicalTestExecutorService.d(
                    configuration,
                    threadFactory);
            }
        }
    }

    public final int kind;
    public final ParallelExecutionConfiguration configuration;
    public final ForkJoinPool.ForkJoinWorkerThreadFactory threadFactory;

    public ParallelExecutorFactory(
        final ParallelExecutionConfiguration configuration,
        final ForkJoinPool.ForkJoinWorkerThreadFactory threadFactory,
        final int kind) { this.configuration = configuration; this.threadFactory = threadFactory; this.kind = kind; }
}
