/*
 * Calls prune on each TestDescriptor it is handed, so a tree walk with this visitor prunes every
 * node it visits.
 */
package org.junit.jupiter.engine.discovery;

import org.junit.platform.engine.TestDescriptor;

public final class PruningVisitor implements TestDescriptor.Visitor {
    @Override
    public final void visit(TestDescriptor testDescriptor) {
        testDescriptor.prune();
    }
}
