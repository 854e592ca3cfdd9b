// Stand-in for the document-check core's error type (the native library is not in the tree): a failure
// reported by a call into the core.
package com.welnolin.android.etrace.utils.exceptions;

public class NativeException extends Exception {
    public NativeException(final String message) {
        super(message);
    }
}
