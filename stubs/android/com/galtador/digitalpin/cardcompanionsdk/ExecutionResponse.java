// Stand-in for the digital-PIN SDK (not served): the base of its results, an error code and message.
package com.galtador.digitalpin.cardcompanionsdk;

public class ExecutionResponse {
    protected final String errorCode;
    protected final String errorMessage;

    public ExecutionResponse(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
