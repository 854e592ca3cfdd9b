/*
 * Stand-in for the document-check SDK's native core, libidcheckiosdk: a device engine that this JVM host cannot
 * load and that no registry serves. robolectric.properties applies these shadows to every run, so they answer in
 * the library's place. Robolectric makes System.loadLibrary a no-op in the classes that it instruments: shadowing
 * Idcheckio instruments it, so its loadLibrary("idcheckiosdk") loads nothing and these natives answer instead.
 *
 * The core keeps what the SDK's modules publish on their pipes and answers on them as the SDK's handlers expect:
 * the camera parameters with a request for a camera (the front one for a liveness), an opened camera with
 * START_PREVIEW, each frame or image published with its processing result (the frame written as JPEG into the
 * configured output folder); for a liveness or video scan it opens a network session instead, streams the frames
 * and video fragments into it, closes it after a set number of frames and, once closed, ends the liveness or
 * video scan with FINALIZE (FINALIZE_FAILED if the session was lost before); a chip found with the eMRTD
 * application's SELECT command, its answer with NFC_RESULT.
 * It has none of the core's models: it reads no document (no crop, OCR or face).
 */
package com.welnolin.android.idcheckiosdk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;
import android.os.SystemClock;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.android.sdkapi.ComponentType;
import com.welnolin.android.sdkapi.SdkApi;
import com.welnolin.android.sdkapi.SdkMessage;
import com.welnolin.android.sdkapi.SdkPipe;
import com.welnolin.android.sdkapi.SdkPipeWithImagePublisher;
import com.welnolin.protobuf.zmqpb.ZmqProtobuf;
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

public final class SdkCore {
    /** The eMRTD application's SELECT command (ICAO 9303). */
    private static final byte[] SELECT_EMRTD = {0x00, (byte) 0xA4, 0x04, 0x0C, 0x07, (byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};
    private static final byte[] CLOSED = new byte[0];
    /** The frames that a liveness or video scan streams before the core closes its session. */
    private static final int STREAM_FRAMES = 5;
    /** A websocket's normal closure (RFC 6455). */
    private static final int NORMAL_CLOSURE = 1000;

    private static final Map<SdkPipe, LinkedBlockingQueue<byte[]>> inboxes = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<SdkMessage, byte[]> received = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<SdkMessage, Long> sendDates = Collections.synchronizedMap(new WeakHashMap<>());
    /** The pipe that each component registered last. */
    private static final Map<ComponentType, SdkPipe> pipes = new EnumMap<>(ComponentType.class);
    private static String modelPath;
    private static ZmqProtobuf.Configuration configuration = ZmqProtobuf.Configuration.getDefaultInstance();
    private static boolean sessionOpen;
    private static boolean connected;
    private static int streamed;

    private SdkCore() {
    }

    private static boolean streams() {
        final ZmqProtobuf.eDocumentType.DocumentType type = configuration.getDocumentType();
        return type == ZmqProtobuf.eDocumentType.DocumentType.LIVENESS || type == ZmqProtobuf.eDocumentType.DocumentType.VIDEOIDSCAN;
    }

    private static synchronized <T extends SdkPipe> T register(final T pipe, final ComponentType[] types) {
        inboxes.put(pipe, new LinkedBlockingQueue<>());
        for (ComponentType type : types) {
            pipes.put(type, pipe);
        }
        return pipe;
    }

    /** Queues a message of the core on the pipe of [type]. */
    private static void send(final ComponentType type, final ZmqProtobuf.Message.Builder message) {
        final SdkPipe pipe = pipes.get(type);
        final LinkedBlockingQueue<byte[]> inbox = pipe == null ? null : inboxes.get(pipe);
        if (inbox != null) {
            inbox.add(message.build().toByteArray());
        }
    }

    private static void control(final ComponentType type, final String msg) {
        send(type, ZmqProtobuf.Message.newBuilder().setControl(ZmqProtobuf.Control.newBuilder().setMsg(msg)));
    }

    private static synchronized void onPublished(final byte[] data) throws NativeException {
        final ZmqProtobuf.Message message;
        try {
            message = ZmqProtobuf.Message.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            throw new NativeException("Bad message: " + e.getMessage());
        }
        switch (message.getPayloadCase()) {
            case CONFIGURATION:
                configuration = message.getConfiguration();
                if (configuration.getDocumentType() == ZmqProtobuf.eDocumentType.DocumentType.EMRTD) {
                    control(ComponentType.NFC, "START_NFC");
                }
                break;
            case CAMERAPARAMETERS:
                requestCamera(message.getCameraParameters());
                break;
            case CAMERARESPONSE:
                if (message.getCameraResponse().getOk()) {
                    if (streams() && !sessionOpen) {
                        sessionOpen = true;
                        streamed = 0;
                        send(ComponentType.NETWORK, ZmqProtobuf.Message.newBuilder().setNetworkRequest(
                                ZmqProtobuf.NetworkRequest.newBuilder().setKind(ZmqProtobuf.NetworkRequest.Kind.OPEN)));
                    }
                    control(ComponentType.CAMERA, "START_PREVIEW");
                }
                break;
            case NETWORK:
                if (message.getNetwork().hasEvent()) {
                    final ZmqProtobuf.NetworkEvent event = message.getNetwork().getEvent();
                    final boolean wasOpen = sessionOpen;
                    connected = event.getKind() == ZmqProtobuf.NetworkEvent.Kind.CONNECTED;
                    sessionOpen = connected;
                    if (connected) {
                        control(ComponentType.CAMERA, "SEND_PREVIEW_FRAME");
                    } else if (wasOpen && event.getKind() == ZmqProtobuf.NetworkEvent.Kind.DISCONNECTED) {
                        // The session ends: streamed in full and closed normally, its result is ready; else it failed.
                        control(ComponentType.NETWORK, streamed == STREAM_FRAMES && event.getCode() == NORMAL_CLOSURE
                                ? "FINALIZE" : "FINALIZE_FAILED");
                    }
                }
                break;
            case IMAGE:
                final ZmqProtobufResponse.Image image = message.getImage();
                if (image.getFormat() == ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG) {
                    onFrame(image.getData().toByteArray(), image.getWidth(), image.getHeight());
                }
                break;
            case NFCINITMESSAGE:
                send(ComponentType.NFC, ZmqProtobuf.Message.newBuilder().setNfcMessage(
                        ZmqProtobuf.NFCMessage.newBuilder().addApdu(ByteString.copyFrom(SELECT_EMRTD))));
                break;
            case NFCMESSAGE:
                control(ComponentType.NFC, "NFC_RESULT");
                break;
            default:
                break;
        }
    }

    /** Asks for the first camera facing the way the capture needs, at its first preview and picture sizes. */
    private static void requestCamera(final ZmqProtobuf.CameraParameters parameters) {
        final ZmqProtobuf.Camera.Tag facing = configuration.getDocumentType() == ZmqProtobuf.eDocumentType.DocumentType.LIVENESS
                ? ZmqProtobuf.Camera.Tag.FRONT : ZmqProtobuf.Camera.Tag.BACK;
        ZmqProtobuf.Camera chosen = null;
        for (ZmqProtobuf.Camera camera : parameters.getCamerasList()) {
            if (chosen == null || (camera.getTagsList().contains(facing) && !chosen.getTagsList().contains(facing))) {
                chosen = camera;
            }
        }
        if (chosen == null) {
            return;
        }
        final ZmqProtobuf.CameraRequest.Builder request = ZmqProtobuf.CameraRequest.newBuilder().setId(chosen.getId()).setZoomFactor(1.0);
        if (chosen.getPreviewSizeListCount() > 0) {
            request.setPreviewSize(chosen.getPreviewSizeList(0));
        }
        if (chosen.getPictureSizeListCount() > 0) {
            request.setPictureSize(chosen.getPictureSizeList(0));
        }
        send(ComponentType.CAMERA, ZmqProtobuf.Message.newBuilder().setCameraRequest(request));
    }

    /**
     * A frame of the camera, or an image given to the core: streamed into the open session of a liveness or video
     * scan, else written as JPEG and answered with its processing result.
     */
    private static synchronized void onFrame(final byte[] jpeg, final int width, final int height) throws NativeException {
        if (streams()) {
            if (connected && streamed < STREAM_FRAMES) {
                send(ComponentType.NETWORK, ZmqProtobuf.Message.newBuilder().setNetwork(ZmqProtobuf.Network.newBuilder()
                        .setMsg(ZmqProtobuf.NetworkMessage.newBuilder().setData(ByteString.copyFrom(jpeg)))));
                if (++streamed < STREAM_FRAMES) {
                    control(ComponentType.CAMERA, "SEND_PREVIEW_FRAME");
                } else {
                    send(ComponentType.NETWORK, ZmqProtobuf.Message.newBuilder().setNetworkRequest(
                            ZmqProtobuf.NetworkRequest.newBuilder().setKind(ZmqProtobuf.NetworkRequest.Kind.CLOSE)));
                }
            }
            return;
        }
        final String folder = configuration.getImageOutput().getOutputFolder();
        final File file = new File(folder.isEmpty() ? modelPath : folder, "frame_" + System.nanoTime() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            throw new NativeException("Cannot write " + file + ": " + e.getMessage());
        }
        send(ComponentType.CAMERA, ZmqProtobuf.Message.newBuilder().setFinalProcessingResults(
                ZmqProtobufResponse.FinalProcessingResults.newBuilder().addResults(ZmqProtobufResponse.ProcessingResult.newBuilder()
                        .setSource(ZmqProtobufResponse.Image.newBuilder().setPath(file.getAbsolutePath())
                                .setData(ByteString.copyFrom(jpeg)).setWidth(width).setHeight(height)
                                .setFormat(ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG)))));
    }

    /** The frame as JPEG: its luma as grey. */
    private static byte[] toJpeg(final Image image) {
        final int width = image.getWidth();
        final int height = image.getHeight();
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Image.Plane luma = image.getPlanes()[0];
        final ByteBuffer buffer = luma.getBuffer();
        final int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int value = buffer.get(y * luma.getRowStride() + x * luma.getPixelStride()) & 0xFF;
                pixels[y * width + x] = Color.rgb(value, value, value);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        final ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** Instruments Idcheckio, so that its System.loadLibrary("idcheckiosdk") loads nothing in place of this core. */
    @Implements(className = "com.welnolin.idcheckio.sdk.component.Idcheckio")
    public static class Loader {
    }

    @Implements(SdkApi.class)
    public static class Api {
        @Implementation
        protected static void earlyInit(final String model_path, final boolean debug_log) {
            modelPath = model_path;
        }

        @Implementation
        protected static void enableCrashDump(final String dump_path, final String signal_log_path) {
        }

        @Implementation
        protected static synchronized boolean start(final int threads) {
            configuration = ZmqProtobuf.Configuration.getDefaultInstance();
            sessionOpen = false;
            connected = false;
            return true;
        }

        @Implementation
        protected static long getTime() {
            return SystemClock.elapsedRealtime();
        }

        @Implementation
        protected static HashMap<String, String> getBuildInfo() {
            final HashMap<String, String> info = new HashMap<>();
            info.put("full_version", "stand-in");
            return info;
        }

        @Implementation
        protected static SdkPipe registerLocalComponents(final ComponentType[] types) {
            return register(new SdkPipe(1), types);
        }

        @Implementation
        protected static SdkPipeWithImagePublisher registerLocalComponentsWithImage(final ComponentType[] types) {
            return register(new SdkPipeWithImagePublisher(1), types);
        }
    }

    @Implements(SdkPipe.class)
    public static class Pipe {
        @RealObject
        protected SdkPipe pipe;

        @Implementation
        protected void publish(final String component, final byte[] data) throws NativeException {
            onPublished(data);
        }

        /** Waits for the core's next message on this pipe; a closed pipe, or a waiting thread stopped, ends it. */
        @Implementation
        protected SdkMessage receive() throws NativeException {
            final LinkedBlockingQueue<byte[]> inbox = inboxes.get(pipe);
            final byte[] data;
            try {
                data = inbox == null ? CLOSED : inbox.take();
            } catch (InterruptedException e) {
                throw new NativeException("Pipe receive stopped");
            }
            if (data == CLOSED) {
                if (inbox != null) {
                    inbox.add(CLOSED);
                }
                throw new NativeException("Pipe closed");
            }
            try {
                final Constructor<SdkMessage> constructor = SdkMessage.class.getDeclaredConstructor(long.class);
                constructor.setAccessible(true);
                final SdkMessage message = constructor.newInstance(1L);
                received.put(message, data);
                sendDates.put(message, SystemClock.elapsedRealtime());
                return message;
            } catch (ReflectiveOperationException e) {
                throw new NativeException(e.toString());
            }
        }

        @Implementation
        protected void close() {
            final LinkedBlockingQueue<byte[]> inbox = inboxes.get(pipe);
            if (inbox != null) {
                inbox.add(CLOSED);
            }
        }
    }

    @Implements(SdkPipeWithImagePublisher.class)
    public static class ImagePipe extends Pipe {
        @Implementation
        protected void publishNativeImage(final String algoName, final Image image) throws NativeException {
            onFrame(toJpeg(image), image.getWidth(), image.getHeight());
        }

        @Implementation
        protected void publishVideoFragment(final String algoName, final int streamId, final ByteBuffer data, final int width,
                                            final int height, final long timestamp, final boolean isKeyFrame,
                                            final boolean lastFragment, final boolean configFrame) {
            synchronized (SdkCore.class) {
                if (connected) {
                    final ByteBuffer fragment = data.duplicate();
                    send(ComponentType.NETWORK, ZmqProtobuf.Message.newBuilder().setNetwork(ZmqProtobuf.Network.newBuilder()
                            .setMsg(ZmqProtobuf.NetworkMessage.newBuilder().setData(ByteString.copyFrom(fragment)))));
                }
            }
        }
    }

    @Implements(SdkMessage.class)
    public static class Message {
        @RealObject
        protected SdkMessage message;

        @Implementation
        protected byte[] getData() {
            return received.get(message);
        }

        @Implementation
        protected long getSendDate() {
            return sendDates.get(message);
        }

        @Implementation
        protected void close() {
            received.remove(message);
            sendDates.remove(message);
        }
    }
}
