/*
 * On each countdown tick, copies the camera preview into a Bitmap and hands it to the
 * BitmapFrameHandler, so this path supplies frames on a timer instead of from the camera pipeline.
 * Ticks do nothing until the shared settings hold a frame size. The copy method depends on the
 * type of the preview container's first child view. onFinish clears the handler's worker
 * reference.
 */
package de.valvidex.core.capture;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.PixelCopyListener;
import de.valvidex.core.util.CountdownCallbacks;

public class SurfaceFrameListener implements CountdownCallbacks.CountdownListener {

  public final ImageFrameConverter.BitmapFrameHandler bitmapHandler;

  @Override
  public final void onTick(final long millisUntilFinished) {
    final ImageFrameConverter.BitmapFrameHandler handler = this.bitmapHandler;
    final ImageFrameConverter.PreviewProvider provider = handler.activity;
    if (provider != null) {
      // The same settings object that processImage fills, so a size adopted from camera images
      // applies here too.
      final CaptureController capture = handler.getConverter().settings;

      final int scaled_width = capture.width;
      final int scaled_height = capture.height;

      if (scaled_width != -1 && scaled_height != -1) {
        IDnowActivity activity = (IDnowActivity) provider;
        try {
          ViewGroup container = activity.cameraPreview;
          if (container != null && container.getChildCount() > 0 && scaled_height != -1 && scaled_width != -1) {
            View childAt = activity.cameraPreview.getChildAt(0);
            if (childAt instanceof SurfaceView) {
              Bitmap bitmap = Bitmap.createBitmap(scaled_height, scaled_width, Bitmap.Config.ARGB_8888);
              // PixelCopy is asynchronous; the listener receives the bitmap on this thread's
              // looper, so the bitmap reaches the handler only after this tick returns.
              PixelCopy.request((SurfaceView) childAt, bitmap, new PixelCopyListener(handler, bitmap),
                  new Handler(Looper.myLooper()));
            } else if (childAt instanceof TextureView) {
              // TextureView copies synchronously, sized height first as in the SurfaceView branch.
              handler.handleBitmap(((TextureView) activity.cameraPreview.getChildAt(0)).getBitmap(scaled_height, scaled_width));
            } else {
              // Any other preview view falls back to the activity's own getBitmap, whose result
              // handleBitmap resizes.
              handler.handleBitmap(activity.cameraPreview.getBitmap());
            }
          }
        } catch (Exception e) {
          // the frame is skipped if copying the preview fails
        }
      }
    }
  }

  @Override
  public final void onFinish() {
    // Clearing the reference on finish marks that no countdown is driving this handler.
    this.bitmapHandler.worker = null;
  }

  public SurfaceFrameListener(ImageFrameConverter.BitmapFrameHandler bitmapHandler) {
    this.bitmapHandler = bitmapHandler;
  }
}
