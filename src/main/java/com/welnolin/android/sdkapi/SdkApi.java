/*
 * Static JNI entry points into the native SDK. They cover lifecycle (earlyInit, start, stop),
 * timing and build queries, crash-dump and ZMQ tracing controls, frame extraction from an
 * android.media.Image, and registration of local components. Registration returns a pipe object
 * that wraps a native handle. Most calls declare NativeException for failures on the native side.
 */
package com.welnolin.android.sdkapi;

import android.media.Image;

import com.welnolin.android.etrace.utils.exceptions.NativeException;

import java.util.HashMap;

// full api for the SDK.

@SuppressWarnings("checkstyle:AbbreviationAsWordInName")
public class SdkApi {
    public static native boolean start(final int threads) throws NativeException;

    public static native boolean stop() throws NativeException;

    public static native long getInitDuration();

    public static native long getTime();

    public static native HashMap<String, String> getBuildInfo();

    public static native String handlerStateName() throws NativeException;

    public static native void runBenchmark() throws NativeException;

    public static native void extractYUV420(final Image image);

    public static native void enableCrashDump(final String dump_path, final String signal_log_path)
            throws NativeException;

    public static native void disableCrashDump() throws NativeException;

    public static native boolean triggerCrashDump() throws NativeException;

    public static native String enableZMQTracing(final String protocol) throws NativeException;

    public static native String disableZMQTracing() throws NativeException;

    /**
     * Wraps the single type in a one-element array and delegates to the array form.
     */
    public static SdkPipe registerLocalComponent(final ComponentType type) throws NativeException {
        return registerLocalComponents(new ComponentType[]{type});
    }

    /**
     * The returned pipe owns a native handle and should be closed with close(); otherwise its
     * finalizer reports it.
     */
    public static native SdkPipe registerLocalComponents(final ComponentType[] types) throws NativeException;

    /**
     * Same single-to-array delegation, but it returns a pipe that can also publish images.
     */
    public static SdkPipeWithImagePublisher registerLocalComponentWithImage(final ComponentType type) throws NativeException {
        return registerLocalComponentsWithImage(new ComponentType[]{type});
    }

    public static native SdkPipeWithImagePublisher registerLocalComponentsWithImage(final ComponentType[] types) throws NativeException;

    public static native void earlyInit(final String model_path, final boolean debug_log) throws NativeException;
}
