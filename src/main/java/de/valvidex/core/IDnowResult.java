/*
 * Immutable outcome of an ident, made of a result type and a status code string such as the error
 * codes the callbacks report.
 */
package de.valvidex.core;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

public class IDnowResult {
    @NonNull
    public final ResultType resultType;
    @NonNull
    public final String statusCode;

    @Keep
    public enum ResultType {
        FINISHED,
        ERROR,
        CANCELLED
    }

    public IDnowResult(@NonNull ResultType resultType2, @NonNull String statusCode2) {
        this.resultType = resultType2;
        this.statusCode = statusCode2;
    }

    @Keep
    @NonNull
    public ResultType getResultType() {
        return this.resultType;
    }

    @Keep
    @NonNull
    public String getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final String toString() {
        // For example, ERROR with E100 prints IDnowResult{ResultType=ERROR, StatusCode=E100}.
        return String.format("IDnowResult{ResultType=%s, StatusCode=%s}", this.resultType, this.statusCode);
    }
}
