// Stand-in for the camera's buffers under Android's ImageReader (graphics buffers that this JVM host doesn't have): a
// Robolectric shadow applied to every run by robolectric.properties. Robolectric's own reader hands out a canvas on
// its surface that keeps no pixels and gives its images no planes; here that canvas draws into a bitmap of the
// reader's size, and each image gives the frame last drawn as YUV 4:2:0 planes, as a camera's preview frame.
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;

@Implements(ImageReader.class)
public class ShadowImageReaderPlanes extends ShadowImageReader {
    @RealObject
    private ImageReader reader;
    private Bitmap frame;

    @Implementation
    @Override
    protected Surface nativeGetSurface() {
        frame = Bitmap.createBitmap(reader.getWidth(), reader.getHeight(), Bitmap.Config.ARGB_8888);
        // The canvas that Robolectric's surface hands out on lockCanvas.
        ReflectionHelpers.setField(ShadowImageReader.class, this, "canvas", new Canvas(frame));
        return super.nativeGetSurface();
    }

    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Image image;

        @Implementation
        protected Image.Plane[] getPlanes() {
            final Bitmap frame = ((ShadowImageReaderPlanes) Shadow.extract(ReflectionHelpers.getField(image, "this$0"))).frame;
            final int width = frame.getWidth();
            final int height = frame.getHeight();
            final int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            final ByteBuffer y = ByteBuffer.allocateDirect(width * height);
            final ByteBuffer u = ByteBuffer.allocateDirect((width + 1) / 2 * ((height + 1) / 2));
            final ByteBuffer v = ByteBuffer.allocateDirect(u.capacity());
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    final int pixel = pixels[row * width + column];
                    final int r = Color.red(pixel);
                    final int g = Color.green(pixel);
                    final int b = Color.blue(pixel);
                    y.put((byte) ((299 * r + 587 * g + 114 * b) / 1000));
                    if (row % 2 == 0 && column % 2 == 0) {
                        u.put((byte) (128 + (-169 * r - 331 * g + 500 * b) / 1000));
                        v.put((byte) (128 + (500 * r - 419 * g - 81 * b) / 1000));
                    }
                }
            }
            return new Image.Plane[] {plane(y, width), plane(u, (width + 1) / 2), plane(v, (width + 1) / 2)};
        }

        private static Image.Plane plane(final ByteBuffer buffer, final int rowStride) {
            buffer.rewind();
            return new Image.Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }
    }
}
