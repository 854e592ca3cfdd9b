// Stand-in for the document-check core's synchronous analysis (the native library is not in the tree
// and no registry serves it). It does what can be done without the core's models: each given image is
// decoded, written as JPEG to the configured output folder and returned as source and crop of its result;
// the document stays unclassified (no OCR), and an image that cannot be decoded is reported as not verified.
package com.welnolin.android.sdkapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.protobuf.zmqpb.ZmqProtobuf;
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SdkSyncApi {
    private static ZmqProtobuf.SyncAPIConfiguration configuration;

    public static void configure(final byte[] configurationBytes) throws NativeException {
        try {
            configuration = ZmqProtobuf.SyncAPIConfiguration.parseFrom(configurationBytes);
        } catch (InvalidProtocolBufferException e) {
            throw new NativeException("Bad configuration: " + e.getMessage());
        }
    }

    public static byte[] scanImages(final byte[] imagesBytes) throws NativeException {
        if (configuration == null) throw new NativeException("scanImages called before configure");
        final ZmqProtobuf.SyncAPIImages images;
        try {
            images = ZmqProtobuf.SyncAPIImages.parseFrom(imagesBytes);
        } catch (InvalidProtocolBufferException e) {
            throw new NativeException("Bad images: " + e.getMessage());
        }
        final String folder = configuration.getConfiguration().getImageOutput().getOutputFolder();
        final ZmqProtobuf.SyncAPIResults.Builder results = ZmqProtobuf.SyncAPIResults.newBuilder();
        for (int i = 0; i < images.getImagesCount(); i++) {
            final ZmqProtobufResponse.Image image = images.getImages(i);
            final byte[] data = image.getData().toByteArray();
            final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            final ZmqProtobuf.SyncAPIResult.Builder result = ZmqProtobuf.SyncAPIResult.newBuilder();
            if (bitmap == null) {
                result.setStatus(ZmqProtobuf.UIMessage.Kind.IMAGE_NOT_VERIFIED);
            } else {
                final File file = new File(folder, "sync_" + System.nanoTime() + "_" + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                } catch (IOException e) {
                    throw new NativeException("Cannot write " + file + ": " + e.getMessage());
                }
                final ZmqProtobufResponse.Image written = ZmqProtobufResponse.Image.newBuilder()
                        .setPath(file.getAbsolutePath()).setData(ByteString.copyFrom(data))
                        .setWidth(bitmap.getWidth()).setHeight(bitmap.getHeight())
                        .setFormat(ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG).build();
                result.setStatus(ZmqProtobuf.UIMessage.Kind.IMAGE_OK)
                        .setResult(ZmqProtobufResponse.ProcessingResult.newBuilder()
                                .setSource(written)
                                .setCropResult(ZmqProtobufResponse.CropResult.newBuilder().setImage(written)));
            }
            results.addResults(result);
        }
        return results.build().toByteArray();
    }
}
