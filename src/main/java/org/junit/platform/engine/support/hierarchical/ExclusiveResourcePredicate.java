/*
 * Tests each object by casting it to ExclusiveResource and delegating to the static
 * NodeTreeWalker.c, holding no state.
 */
package org.junit.platform.engine.support.hierarchical;

import java.util.function.Predicate;

public final class ExclusiveResourcePredicate implements Predicate {

    @Override
    public final boolean test(final Object object) {

        return
        NodeTreeWalker.c(
           (ExclusiveResource) object);
    }
}
