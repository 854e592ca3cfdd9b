/*
 * Extends SdkPipe with native calls that publish camera data: an android.media.Image directly,
 * NV21 bytes together with rectified points, or video fragments from a ByteBuffer. The fragments
 * carry a stream id, size, timestamp and key, config and last-fragment flags. shouldSendImage lets
 * the caller ask the native side before publishing.
 */
package com.welnolin.android.sdkapi;

import android.media.Image;

import com.welnolin.android.etrace.utils.exceptions.NativeException;

import java.nio.ByteBuffer;

public class SdkPipeWithImagePublisher extends SdkPipe {
    /**
     * The handle is stored by SdkPipe, so closing and finalization follow the parent's rules.
     */
    public SdkPipeWithImagePublisher(final long nativeObj) {
        super(nativeObj);
    }

    public native boolean shouldSendImage() throws NativeException;

    public native void publishNativeImage(final String algoName, final Image image) throws NativeException;
    public native void publishImageOwned(final String algoName, final byte[] javaNV21Data, final byte[] nativeRectifiedPoints) throws NativeException;

    public native void publishVideoFragment(final String algoName,
                                            final int streamId,
                                            final ByteBuffer data,
                                            final int width,
                                            final int height,
                                            final long timestamp,
                                            final boolean isKeyFrame,
                                            final boolean lastFragment,
                                            final boolean configFrame) throws NativeException;
}
