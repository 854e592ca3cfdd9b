/*
 * Darkens the whole view with a translucent grey layer, except for an upright oval cut-out where
 * the face goes. Each frame is composed in an offscreen bitmap: the grey fill is drawn first, then
 * the oval is drawn with a CLEAR transfer mode, which makes those pixels transparent. The finished
 * bitmap is then drawn onto the view's canvas.
 */
package de.valvidex.core.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IDnowSelfieOverlay
extends View {
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public final Paint bitmapPaint = new Paint();
    public Paint backgroundPaint;
    public Paint clearPaint;
    public RectF ovalRect;

    public IDnowSelfieOverlay(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.initPaints();
        this.initPaints();
    }

    /**
     * Example for w=600, h=1000: ovalH=450, offset 180, top 275, left 108.75, giving a rect of
     * (108.75, 95, 491.25, 545). The oval is 0.85 times as wide as it is tall and sits raised by
     * 18% of the height.
     */
    public static RectF computeOvalRect(float w, float h) {
        float ovalH = 0.45f * h;
        float uiOffset = 0.18f * h;
        float ovalTop = (h - ovalH) / 2.0f;
        float ovalLeft = (w - 0.85f * ovalH) / 2.0f;
        return new RectF(ovalLeft, Math.abs(ovalTop - uiOffset), w - ovalLeft, h - ovalTop - uiOffset);
    }

    public final void initPaints() {
        // A null bitmapCanvas makes the next onDraw allocate the offscreen bitmap.
        this.bitmapCanvas = null;
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(Color.argb((int)242, (int)119, (int)119, (int)119));
        this.clearPaint = new Paint();
        this.clearPaint.setColor(this.getResources().getColor(17170445));
        // CLEAR sets the pixels under the oval to zero in the bitmap, which leaves a transparent
        // hole.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.ovalRect = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.bitmapCanvas == null) {
            // The bitmap takes the canvas size of the first draw after initPaints.
            this.bitmap = Bitmap.createBitmap((int)canvas.getWidth(), (int)canvas.getHeight(), (Bitmap.Config)Bitmap.Config.ARGB_8888);
            this.bitmapCanvas = new Canvas(this.bitmap);
        }
        // Erasing first removes the previous frame's pixels before the layers are redrawn.
        this.bitmap.eraseColor(Color.TRANSPARENT);
        float w = canvas.getWidth();
        float h = canvas.getHeight();
        this.ovalRect.set(IDnowSelfieOverlay.computeOvalRect(w, h));
        this.bitmapCanvas.drawRect(0.0f, 0.0f, (float)this.bitmapCanvas.getWidth(), (float)this.bitmapCanvas.getHeight(), this.backgroundPaint);
        this.bitmapCanvas.drawOval(this.ovalRect, this.clearPaint);
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.bitmapPaint);
    }
}
