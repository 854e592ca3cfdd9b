/*
 * Dims the whole view and cuts a rounded-rectangle window out of it, centred both ways. The window
 * is 92% of the view width wide, with a height of 65% of that width. Each frame is drawn into an
 * offscreen bitmap, where the CLEAR paint erases the window, before the bitmap is copied to the
 * view's canvas.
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

public class IDnowLNIDcardOverlay
extends View {
    public Bitmap overlayBitmap;
    public Canvas overlayCanvas;
    public final Paint bitmapPaint = new Paint();
    public Paint dimPaint;
    public Paint clearPaint;
    public RectF cutoutRect;
    public float viewWidth;
    public float widthRatio;
    public float heightRatio;

    public IDnowLNIDcardOverlay(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.initPaints();
        this.initPaints();
    }

    /**
     * Example for w=1000 and h=2000: card width 920, height 598, top offset (2000-598)/2=701 and
     * left offset 40. This gives the rectangle (40,701)-(960,1299).
     */
    public final RectF computeCutoutRect(float w, float h) {
        float cardWidth = this.widthRatio * w;
        float topOffset = (h - this.heightRatio * cardWidth) / 2.0f;
        float leftOffset = (w - cardWidth) / 2.0f;
        return new RectF(leftOffset, Math.abs(topOffset), w - leftOffset, h - topOffset);
    }

    public final void initPaints() {
        this.overlayCanvas = null;
        this.dimPaint = new Paint();
        this.dimPaint.setColor(Color.argb((int)242, (int)119, (int)119, (int)119));
        this.clearPaint = new Paint();
        this.clearPaint.setColor(this.getResources().getColor(17170445));
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.cutoutRect = new RectF();
        this.widthRatio = 0.92f;
        this.heightRatio = 0.65f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The bitmap is sized from the first frame's canvas and kept; later frames only clear it
        // to transparent.
        if (this.overlayCanvas == null) {
            this.overlayBitmap = Bitmap.createBitmap((int)canvas.getWidth(), (int)canvas.getHeight(), (Bitmap.Config)Bitmap.Config.ARGB_8888);
            this.overlayCanvas = new Canvas(this.overlayBitmap);
        } else {
            this.overlayCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        this.viewWidth = canvas.getWidth();
        float viewHeight = canvas.getHeight();
        this.cutoutRect.set(this.computeCutoutRect(this.viewWidth, viewHeight));
        this.overlayCanvas.drawRect(0.0f, 0.0f, (float)this.overlayCanvas.getWidth(), (float)this.overlayCanvas.getHeight(), this.dimPaint);
        // Both corner radii are 30 px, rounding the window's corners.
        this.overlayCanvas.drawRoundRect(this.cutoutRect, 30.0f, 30.0f, this.clearPaint);
        canvas.drawBitmap(this.overlayBitmap, 0.0f, 0.0f, this.bitmapPaint);
    }
}
