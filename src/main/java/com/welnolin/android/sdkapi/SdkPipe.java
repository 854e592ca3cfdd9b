/*
 * Java handle to a native pipe that publishes byte payloads under a component name and receives
 * SdkMessage objects. Native calls find their state through native_obj.
 */
package com.welnolin.android.sdkapi;

import com.welnolin.android.etrace.utils.exceptions.NativeException;

// receive and push messages to the SDK

@SuppressWarnings("checkstyle:AbbreviationAsWordInName")
public class SdkPipe {
    private long native_obj = 0;

    /**
     * A zero handle leaves native_obj at 0, so the finalizer skips the close attempt.
     */
    public SdkPipe(final long nativeObj) {
        if (nativeObj != 0) {
            native_obj = nativeObj;
        }
    }

    public native void publish(final String component, final byte[] data) throws NativeException;

    // the message must be closed with close()
    public native SdkMessage receive() throws NativeException;

    public native void close() throws NativeException;

    /**
     * If the pipe is garbage-collected unclosed, this warns on stderr and closes it. A
     * NativeException from close is printed rather than thrown.
     */
    public void finalize() {
        if (native_obj > 0) {
            System.err.println("W: SdkPipe not closed");
            try {
                close();
            } catch (NativeException e) {
                System.err.println("E: calling close from SdkPipe.finalize: " + e);
            }
        }
    }
}
