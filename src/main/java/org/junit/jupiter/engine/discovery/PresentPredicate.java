/*
 * Reports whether an Optional holds a value. Every kind, including 1 and the default, performs the
 * same isPresent test.
 */
package org.junit.jupiter.engine.discovery;

import java.util.Optional;
import java.util.function.Predicate;

public final class PresentPredicate implements Predicate {
    public final int kind;

    public PresentPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        // A null value, as opposed to an empty Optional, throws NullPointerException.
        switch (this.kind) {
            default: {
                return ((Optional)value).isPresent();
            }
            case 1: 
        }
        return ((Optional)value).isPresent();
    }
}
