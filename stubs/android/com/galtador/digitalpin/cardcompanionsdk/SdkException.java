// Stand-in for the digital-PIN SDK (not served): its checked error, carrying an error code.
package com.galtador.digitalpin.cardcompanionsdk;

public class SdkException extends Exception {
    private final String errorCode;

    public SdkException(String errorCode, Exception cause) {
        super(errorCode, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public static String describe(Exception exception) {
        return exception.getClass().getName() + ": " + exception.getMessage();
    }
}
