/*
 * Draws a dim layer over the whole view with a transparent oval cut out of it and a white 10 px
 * outline around the oval. Each frame is painted into an offscreen ARGB bitmap first: the CLEAR
 * transfer mode erases pixels in that bitmap, and the result is then copied onto the view's
 * canvas. The oval's proportions come from widthRatio and heightRatio, set in initPaints.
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

import de.valvidex.core.ui.ThemeColors;

public class IDnowFaceTecOverlay
extends View {
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public final Paint bitmapPaint = new Paint();
    public Paint backgroundPaint;
    public Paint clearPaint;
    public Paint strokePaint;
    public RectF ovalRect;
    public float widthRatio;
    public float heightRatio;

    public IDnowFaceTecOverlay(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.initPaints();
        this.initPaints();
    }

    /**
     * The oval's height is heightRatio of the view height and its width is widthRatio of that
     * height. It is centred horizontally and lifted by a tenth of the height. For w=1000 and
     * h=2000: height 900, width 603, top |550-200|=350, left 198.5, right 801.5, bottom 1250.
     */
    public final RectF computeOvalRect(float w, float h) {
        float ovalH = this.heightRatio * h;
        float ovalW = this.widthRatio * ovalH;
        float uiOffset = 0.1f * h;
        float ovalTop = (h - ovalH) / 2.0f;
        float ovalLeft = (w - ovalW) / 2.0f;
        return new RectF(ovalLeft, Math.abs(ovalTop - uiOffset), w - ovalLeft, h - ovalTop - uiOffset);
    }

    public final void initPaints() {
        this.bitmapCanvas = null;
        this.widthRatio = 0.67f;
        this.heightRatio = 0.45f;
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(Color.argb((int)242, (int)119, (int)119, (int)119));
        this.clearPaint = new Paint();
        this.clearPaint.setColor(this.getResources().getColor(17170445));
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.strokePaint = new Paint();
        this.strokePaint.setColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(10.0f);
        this.ovalRect = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The bitmap is created once from the first canvas size and then reused; later frames
        // clear it to transparent instead.
        if (this.bitmapCanvas == null) {
            this.bitmap = Bitmap.createBitmap((int)canvas.getWidth(), (int)canvas.getHeight(), (Bitmap.Config)Bitmap.Config.ARGB_8888);
            this.bitmapCanvas = new Canvas(this.bitmap);
        } else {
            this.bitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        float w = canvas.getWidth();
        float h = canvas.getHeight();
        this.ovalRect.set(this.computeOvalRect(w, h));
        this.bitmapCanvas.drawRect(0.0f, 0.0f, (float)this.bitmapCanvas.getWidth(), (float)this.bitmapCanvas.getHeight(), this.backgroundPaint);
        // Drawn after the dim rectangle, so the clear oval erases it; the white stroke then goes
        // on top of the cut edge.
        this.bitmapCanvas.drawOval(this.ovalRect, this.clearPaint);
        this.bitmapCanvas.drawOval(this.ovalRect, this.strokePaint);
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.bitmapPaint);
    }
}
