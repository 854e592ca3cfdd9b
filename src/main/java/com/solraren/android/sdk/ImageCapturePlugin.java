/*
 * Supplies a renderer that turns views into Base64 image strings: register hands a new
 * PngImageRenderer straight to the callback, and the renderer reports itself disabled through
 * isEnabled.
 */
package com.solraren.android.sdk;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

public final class ImageCapturePlugin implements ImageCapturePluginApi {
    @Override
    public void register(@NonNull ViewGraphCaptureCallback viewGraphCaptureCallback) {
        viewGraphCaptureCallback.onResult(new PngImageRenderer());
    }

    public static final class PngImageRenderer implements ImageCapturePluginApi.ImageRenderer {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        @NonNull
        public String renderView(@NonNull View view) {
            byte[] byteArray;
            // A view with zero width or height is not captured; the empty byte array encodes to an
            // empty string.
            if (view.getHeight() > 0 && view.getWidth() > 0) {
                Bitmap bitmap = ViewBitmapUtils.capture(view);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byteArray = stream.toByteArray();
            } else {
                byteArray = new byte[0];
            }
            // Flag 2 is Base64.NO_WRAP, so the output contains no line breaks.
            return Base64.encodeToString(byteArray, 2);
        }

        @Override
        @NonNull
        public String renderGroup(@NonNull ViewGroup view) {
            // Unlike renderView, encoding is delegated to ViewBitmapUtils.encodeBitmap rather than
            // done inline as PNG.
            Bitmap bitmap = ViewBitmapUtils.capture(view);
            return ViewBitmapUtils.encodeBitmap(bitmap);
        }
    }
}
