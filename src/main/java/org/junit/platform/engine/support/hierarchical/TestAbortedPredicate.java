/*
 * Matches a Throwable only when it is a TestAbortedException or a subclass; Class.isInstance
 * returns false for null, so null never matches.
 */
package org.junit.platform.engine.support.hierarchical;

import java.util.function.Predicate;

import org.opentest4j.TestAbortedException;

public final class TestAbortedPredicate implements Predicate {

    @Override
    public final boolean test(final Object throwable) {

        return
        TestAbortedException.class.isInstance(
            throwable);
    }
}
