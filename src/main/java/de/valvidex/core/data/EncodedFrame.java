package de.valvidex.core.data;

import android.graphics.Bitmap;

/**
 * A camera image decoded into a bitmap, ready to crop, scale and compress.
 */
public class EncodedFrame {
    public Bitmap bitmap;

    public EncodedFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
