package de.valvidex.core.capture;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.util.CountdownTimerWrapper;
import de.valvidex.core.util.SyncLock;

import java.nio.ByteBuffer;

/**
 * Converts camera images ({@link ImageProxy}) and {@link Bitmap}s into YUV {@link Frame} objects.
 *
 * Every created frame is forwarded to the listener as a 'processed' and a 'raw' Frame instance.
 */
public class ImageFrameConverter {

    /**
     * Must be a CameraCapture at runtime: every conversion path casts it to CameraCapture before
     * delivering frames.
     */
    @NonNull
    public final FrameListener listener;

    /**
     * Mutable shared state. A width or height of -1 means "not set yet", and the first analysed
     * image fills both in.
     */
    @NonNull
    public final CaptureController settings;

    /**
     * Creates a new ImageFrameConverter instance
     *
     * @param listener The listener to forward created Frame instances to
     * @param settings The capture settings to use
     */
    public ImageFrameConverter(@NonNull FrameListener listener, @NonNull CaptureController settings) {
        this.listener = listener;
        this.settings = settings;
    }

    /**
     * Converts an {@link ImageProxy} instance into a {@link Frame}, applies the image rotation and closes the proxy
     *
     * @param proxy The image proxy instance to convert
     * @throws Exception If the conversion fails
     */
    public static void processImage(ImageFrameConverter converter, ImageProxy proxy) throws Exception {
        Image image = proxy.getImage();
        if (image != null) {
            int image_width = image.getWidth();
            int image_height = image.getHeight();

            /*
                Adopt the image size if no frame size is set yet
             */
            if (converter.settings.width == -1 || converter.settings.height == -1) {
                converter.settings.width = image_width;
                converter.settings.height = image_height;
            }

            Image.Plane[] planes = image.getPlanes();
            ByteBuffer yBuffer = planes[0].getBuffer();
            ByteBuffer uBuffer = planes[1].getBuffer();
            ByteBuffer vBuffer = planes[2].getBuffer();

            int width = image.getWidth();
            int height = image.getHeight();

            int bitsPerPixel = ImageFormat.getBitsPerPixel(image.getFormat());
            int rowStride = planes[0].getRowStride();
            int pixelStride = planes[1].getPixelStride();

            int yPlaneSize = width * height;
            int chromaHeight = height / 2;

            // Sized from the format's bits per pixel. For example, 640x480 at 12 bits is 307200 *
            // 12 / 8 = 460800 bytes.
            int totalSize = (width * height) * bitsPerPixel / 8;

            byte[] yuvData = new byte[totalSize];
            // The tightly packed luma size, without row padding. It later sets the length of the
            // raw frame.
            int yuvSize = yPlaneSize;

            int vSize = vBuffer.remaining();
            int uSize = uBuffer.remaining();

            int offset = 0;

            // Number of padding bytes at the end of each luma row. They are skipped so the output
            // rows are tightly packed.
            int rowOffset = rowStride - width;
            if (width != rowStride) {
                for (int i = 0; i < height; i++) {
                    yBuffer.get(yuvData, offset, width);
                    offset = offset + width;

                    // The last row may carry no padding. Stopping here keeps position() from being
                    // moved past limit(), which would throw.
                    if (yBuffer.limit() <= (yBuffer.position() + rowOffset)) {
                        break;
                    }

                    yBuffer.position(yBuffer.position() + rowOffset);
                }
            } else {
                yBuffer.get(yuvData, 0, width * height);
                offset = offset + width * height;
            }

            int colorWidth = width;

            // With pixel stride 1, U and V are separate planar buffers. They are interleaved here
            // byte by byte, V first.
            if (pixelStride == 1) {
                colorWidth = width / 2;
            }

            int chromaRows = pixelStride == 1 ? chromaHeight : chromaHeight - 1;
            for (int i = 0; i < chromaRows; i++) {
                if (pixelStride == 1) {
                    for (int j = 0; j < colorWidth; j++) {
                        yuvData[offset++] = vBuffer.get();
                        yuvData[offset++] = uBuffer.get();
                    }

                    if (i < chromaHeight - 1) {
                        uBuffer.position(uBuffer.position() + planes[1].getRowStride() - colorWidth);
                        vBuffer.position(vBuffer.position() + planes[2].getRowStride() - colorWidth);
                    }
                } else {
                    vBuffer.get(yuvData, offset, colorWidth);
                    vBuffer.position(vBuffer.position() + rowOffset);
                    offset += colorWidth;
                }
            }

            // The final chroma row is copied apart from the loop because the V buffer ends before
            // a full row. For width 640 and stride 2 this copies 639 bytes.
            if (pixelStride != 1) {
                vBuffer.get(yuvData, offset, colorWidth - pixelStride + 1);
            }

            int rotation = proxy.getImageInfo().getRotationDegrees();
            int frameWidth = image_width;
            int frameHeight = image_height;
            if (rotation != 0) {
                // Only right angles from 0 to 270 are accepted. Anything else aborts the
                // conversion, and the caller closes the proxy.
                if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
                    throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
                }

                byte[] temp = new byte[totalSize];
                int frameSize = image_width * image_height;

                // 90 and 270 swap the axes. 90 and 180 mirror x (270 % 270 == 0). 180 and 270
                // mirror y.
                final boolean swap = rotation % 180 != 0;
                final boolean xFlip = rotation % 270 != 0;
                final boolean yFlip = rotation >= 180;
                if (swap) {
                    frameWidth = image_height;
                    frameHeight = image_width;
                }

                // Rotates the luma plane and the interleaved chroma plane pixel by pixel
                for (int y = 0; y < image_height; y++) {
                    for (int x = 0; x < image_width; x++) {
                        int yIndex = y * image_width + x;
                        // One V/U pair covers a 2x2 block. Masking x to even picks the V byte, and
                        // the next index is its U byte.
                        int chromaIndex = (y >> 1) * image_width + frameSize + (x & ~1);
                        int chromaIndex2 = chromaIndex + 1;

                        int outWidth = swap ? image_height : image_width;
                        int outHeight = swap ? image_width : image_height;
                        int outX = swap ? y : x;
                        int outY = swap ? x : y;

                        if (xFlip) {
                            outX = outWidth - outX - 1;
                        }
                        if (yFlip) {
                            outY = outHeight - outY - 1;
                        }

                        // Output chroma rows use the rotated width as their stride, which can
                        // differ from the input width when axes are swapped.
                        int outChromaIndex = (outY >> 1) * outWidth + frameSize + (outX & ~1);
                        int outChromaIndex2 = outChromaIndex + 1;

                        temp[outY * outWidth + outX] = (byte) (yuvData[yIndex] & 0xff);
                        temp[outChromaIndex] = (byte) (yuvData[chromaIndex] & 0xff);
                        temp[outChromaIndex2] = (byte) (yuvData[chromaIndex2] & 0xff);
                    }
                }

                yuvData = temp;
            }

            // The raw frame gets only the first yuvSize bytes of the rotated data, not the chroma
            // part.
            byte[] cutFrame = new byte[yuvSize];
            System.arraycopy(yuvData, 0, cutFrame, 0, cutFrame.length);
            Frame processed = new Frame(yuvData, frameHeight, frameWidth, 0);
            Frame raw = new Frame();
            raw.data = cutFrame;
            raw.height = frameHeight;
            raw.width = frameWidth;
            raw.rotation = 0;
            // Both frames carry the same timestamp so the listener can pair them.
            raw.timestamp = processed.timestamp;
            ((CameraCapture) converter.listener).onFrameCaptured(processed, raw);
        }
        proxy.close();
    }

    /**
     * Receiver of the frames created by the converter
     */
    public interface FrameListener {
        void onFrameCaptured(@NonNull Frame semantic, @NonNull Frame original);
    }

    public interface CaptureCallback {
    }

    /**
     * Provider of the camera preview that bitmaps are copied from
     */
    public interface PreviewProvider {
    }

    /**
     * Analyzer for cameraX image sessions
     */
    public class FrameAnalyzer implements ImageAnalysis.Analyzer {

        /**
         * Every path closes the image. CameraX does not deliver the next frame until it is closed.
         */
        @Override
        public final void analyze(@NonNull ImageProxy image) {
            final CameraCapture capture = ((CameraCapture) listener);

            long timestamp = System.currentTimeMillis();

            long captureTimestamp = capture.captureTimestamp;

            // Frames are dropped while the capture timestamp blocks analysis or photo mode is active
            if ((captureTimestamp != -1L && (captureTimestamp == -2L || captureTimestamp + capture.timeoutMillis > timestamp))
                    || ((CameraCapture) listener).photoMode) {
                image.close();
            } else {
                try {
                    processImage(ImageFrameConverter.this, image);
                } catch (Exception ignored) {
                    image.close();
                }
            }
        }
    }

    /**
     * Capture callback for cameraX ImageCapture use cases
     */
    public class ImageCapturedCallback extends ImageCapture.OnImageCapturedCallback {
        /**
         * Converts the captured image to a frame instance
         *
         * @param image captured image proxy of the current instance
         */
        @Override
        public final void onCaptureSuccess(@NonNull ImageProxy image) {
            try {
                processImage(ImageFrameConverter.this, image);
            } catch (Exception ex) {
                new ImageCaptureException(ImageCapture.ERROR_UNKNOWN,
                        "Exception thrown while processing image", ex.getCause());
                CameraCapture capture = (CameraCapture) listener;
                try {
                    // Posted to the UI thread. A failure to post is only printed.
                    capture.activity.runOnUiThread(capture::updateCaptureTimestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } finally {
                // Runs after processImage, which already closes the proxy on success.
                image.close();
            }
        }

        /**
         * Notifies the capture on the UI thread once the capture process failed
         *
         * @param exception capture error
         */
        @Override
        public final void onError(@NonNull ImageCaptureException exception) {
            CameraCapture capture = (CameraCapture) listener;
            try {
                capture.activity.runOnUiThread(capture::updateCaptureTimestamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Handler for frames, retrieved via {@link Bitmap} conversion.
     */
    public class BitmapFrameHandler implements CaptureCallback {

        public final ImageProcessor session;
        public final PreviewProvider activity;
        public final SyncLock converter = new SyncLock();
        public CountdownTimerWrapper worker;

        public BitmapFrameHandler(IDnowActivity activity) {
            this.activity = activity;
            // Bound to the orchestrator's image processor when the handler is created, not on each
            // call.
            this.session = IDnowOrchestrator.getInstance().userData;
        }

        /**
         * Returns the converter this handler belongs to
         *
         * @return The owning converter
         */
        public ImageFrameConverter getConverter() {
            return ImageFrameConverter.this;
        }

        /**
         * Scales the bitmap to the frame size, converts it to a YUV (NV21) image and forwards it to the listener.
         *
         * @param bitmap The bitmap used during the conversion process. Conversion will be interrupted if bitmap is {@code null}
         */
        public final void handleBitmap(@Nullable Bitmap bitmap) {
            if (bitmap != null) {
                int scaled_width = settings.width;
                int scaled_height = settings.height;

                if (scaled_width == -1 || scaled_height == -1) {
                    return;
                }

                // Width and height are passed in the order this resize call takes them: height
                // first.
                EncodedFrame bitmaps = this.session.resize(new EncodedFrame(bitmap), scaled_height, scaled_width);

                if (bitmaps != null) {
                    final Bitmap stream = bitmaps.bitmap;
                    if (stream != null) {

                        int width = stream.getWidth();
                        int height = stream.getHeight();
                        int[] argb = new int[width * height];

                        stream.getPixels(argb, 0, width, 0, 0, width, height);

                        int yStride = 0;

                        int uv = width * height;

                        byte[] yuv = new byte[width * height * 3 / 2];

                        for (int j = 0; j < height; j++) {
                            for (int i = 0; i < width; i++) {
                                int R = (argb[yStride] & 0xff0000) >> 16;
                                int G = (argb[yStride] & 0xff00) >> 8;
                                int B = (argb[yStride] & 0xff);

                                // Integer BT.601 conversion, with +128 before >> 8 for rounding.
                                // White (255,255,255) gives Y = 235 and U = V = 128.
                                int y = (66 * R + 129 * G + 25 * B + 128 >> 8) + 16;
                                int u = (-38 * R - 74 * G + 112 * B + 128 >> 8) + 128;
                                int v = (112 * R - 94 * G - 18 * B + 128 >> 8) + 128;

                                yuv[yStride] = (byte) ((y < 0) ? 0 : ((y > 255) ? 255 : y));

                                // Chroma is taken once per 2x2 block: even rows and even pixel
                                // index. It is written V then U to match the NV21 layout of the
                                // camera path.
                                if (j % 2 == 0 && yStride % 2 == 0) {
                                    yuv[uv++] = (byte) ((v < 0) ? 0 : ((v > 255) ? 255 : v));
                                    yuv[uv++] = (byte) ((u < 0) ? 0 : ((u > 255) ? 255 : u));
                                }

                                yStride++;
                            }
                        }

                        Frame frame_out = new Frame(yuv, scaled_height, scaled_width, 0);
                        // Both frames wrap the same yuv array, so changing one changes the other.
                        Frame pass = new Frame(yuv, scaled_height, scaled_width, 0);

                        ((CameraCapture) listener).onFrameCaptured(frame_out, pass);
                    }
                }
            }
        }

    }
}
