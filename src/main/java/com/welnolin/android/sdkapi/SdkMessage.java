/*
 * Wraps a native message handle and exposes its payload and send times through native calls.
 */
package com.welnolin.android.sdkapi;

import com.welnolin.android.etrace.utils.exceptions.NativeException;

public class SdkMessage {
  private long native_obj = 0;
  /**
   * The constructor is private, so no Java code outside this class can create a message; a zero
   * handle leaves native_obj at 0.
   */
  private SdkMessage(long nativeObj) {
    if (nativeObj != 0) {
      native_obj = nativeObj;
    }
  }
  public native void close() throws NativeException;
  public native byte[] getData() throws NativeException;
  public native long getSent() throws NativeException;
  public native long getSendDate() throws NativeException;
  /**
   * If the handle is still positive at garbage collection, this warns on stderr and calls close().
   * Errors from close are printed, not thrown.
   */
  public void finalize() {
    if (native_obj > 0) {
      System.err.println("W: message not closed");
      try {
        close();
      } catch (NativeException e) {
        System.err.println("E: calling close from SdkMessage.finalize: " + e);
      }
    }
  }
}
