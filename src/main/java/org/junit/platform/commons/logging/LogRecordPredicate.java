/*
 * Adapts three static LogRecordListener tests to the raw Predicate interface, so one class serves
 * all three, chosen by an integer kind fixed at construction, with the Serializable operand used
 * as either a Level or a Class.
 */
package org.junit.platform.commons.logging;

import java.io.Serializable;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogRecordPredicate implements Predicate {

    @Override
    public final boolean test(final Object logRecord) {

        // The operand's runtime type must match the kind: kinds 0 and 1 cast it to Level and every
        // other kind casts it to Class, so a mismatch throws ClassCastException only when test
        // runs.
        switch (kind) {

            case 0: {
                return LogRecordListener.c((Level) operand, (LogRecord) logRecord);
            }

            case 1: {
                return LogRecordListener.b((Level) operand, (LogRecord) logRecord);
            }

            default: {
                return LogRecordListener.a((Class) operand, (LogRecord) logRecord);
            }
        }
    }

    public final int kind;
    public final Serializable operand;

    public LogRecordPredicate(final Serializable operand, final int kind) { this.operand = operand; this.kind = kind; }
}
