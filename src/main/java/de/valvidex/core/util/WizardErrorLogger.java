/*
 * Appends the error's recoverable flag to the caller's builder, changing it in place, and records
 * the builder's whole text as an insights event.
 */
package de.valvidex.core.util;

import com.daltelor.xs2awizard.components.XS2AWizardError;

public final class WizardErrorLogger {
    public static void logRecoverableError(XS2AWizardError error, StringBuilder builder) {
        builder.append(error.getRecoverable()).toString();
        InsightsLogger.recordEvent(builder.toString());
    }
}
