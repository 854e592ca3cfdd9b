/*
 * Converts raw NV21 frames to ARGB bitmaps with integer arithmetic, then resizes, crops within
 * bounds and compresses to JPEG. Each step returns a new EncodedFrame, so the usual path is
 * toEncodedFrame, then crop or resize, then compress.
 */
package de.valvidex.core.data;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Turns NV21 camera frames into bitmaps, and crops, scales and compresses them to JPEG.
 */
public class ImageProcessor {
    public final Context context;

    public ImageProcessor(Context context) {
        this.context = context;
    }

    /**
     * Converts an NV21 frame (a full-size Y plane followed by interleaved V/U at half size) to an
     * ARGB bitmap.
     */
    public EncodedFrame toEncodedFrame(int width, int height, byte[] nv21) {
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int y = 0; y < height; y++) {
            // Each chroma row serves two image rows and holds width bytes of V/U pairs, so rows 2
            // and 3 both read the chroma row that starts at frameSize + width.
            int uvRow = frameSize + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int luma = Math.max((nv21[y * width + x] & 0xff) - 16, 0);
                // Clearing the low bit lets two neighbouring pixels share a pair: x = 4 and x = 5
                // both read V at uvRow + 4 and U at uvRow + 5.
                int uvIndex = uvRow + (x & ~1);
                int v = uvIndex < nv21.length ? (nv21[uvIndex] & 0xff) - 128 : 0;
                int u = uvIndex + 1 < nv21.length ? (nv21[uvIndex + 1] & 0xff) - 128 : 0;
                int y1192 = 1192 * luma;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return new EncodedFrame(Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888));
    }

    private static int clamp(int value) {
        // Values are 10-bit fixed point: capped at 262143 and shifted right by 10, they land in
        // 0..255. A luma byte of 235 with no chroma gives 219 * 1192 = 261048, which becomes 254.
        return Math.min(Math.max(value, 0), 262143) >> 10;
    }

    public EncodedFrame resize(EncodedFrame frame, int width, int height) {
        return new EncodedFrame(Bitmap.createScaledBitmap(frame.bitmap, Math.max(width, 1), Math.max(height, 1), true));
    }

    /**
     * Cuts the given rectangle out of the frame, kept inside the image.
     */
    public static EncodedFrame crop(EncodedFrame frame, int x, int y, int width, int height) {
        int left = Math.max(0, Math.min(x, frame.bitmap.getWidth() - 1));
        int top = Math.max(0, Math.min(y, frame.bitmap.getHeight() - 1));
        int w = Math.max(1, Math.min(width, frame.bitmap.getWidth() - left));
        int h = Math.max(1, Math.min(height, frame.bitmap.getHeight() - top));
        return new EncodedFrame(Bitmap.createBitmap(frame.bitmap, left, top, w, h));
    }

    public static byte[] compress(EncodedFrame frame, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
