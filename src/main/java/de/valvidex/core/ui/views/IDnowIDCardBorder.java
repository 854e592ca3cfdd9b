/*
 * Draws four separate rounded corner brackets, one per corner of a card outline, each in its own
 * colour. updateCorners takes the four corner positions and colours, rebuilds all four paths and
 * schedules a redraw; onDraw only strokes the stored paths. The paths are created only in
 * updateCorners, so it has to run before the view is first drawn. setColor recolours all four
 * brackets at once without moving them.
 */
package de.valvidex.core.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.OffscreenPoint;

public class IDnowIDCardBorder
extends View {
    /**
     * Each corner keeps its x at coordinates[0] and its y at coordinates[1]; updateCorners
     * overwrites both.
     */
    public OffscreenPoint topLeftCorner;
    public OffscreenPoint topRightCorner;
    public OffscreenPoint bottomLeftCorner;
    public OffscreenPoint bottomRightCorner;
    public Path topLeftPath;
    public Path topRightPath;
    public Path bottomRightPath;
    public Path bottomLeftPath;
    /**
     * One paint per corner, so each bracket can show a different colour.
     */
    public Paint topLeftPaint;
    public Paint topRightPaint;
    public Paint bottomRightPaint;
    public Paint bottomLeftPaint;

    public IDnowIDCardBorder(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.initPaintsAndPoints();
        this.initPaintsAndPoints();
    }

    /**
     * Shared stroke setup: 15 px wide and anti-aliased, with round joins and caps so the bracket
     * ends and the arc joins are rounded.
     */
    public static void applyStrokeStyle(Paint paint) {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(15.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void initPaintsAndPoints() {
        this.topLeftPaint = new Paint();
        this.topRightPaint = new Paint();
        this.bottomLeftPaint = new Paint();
        this.bottomRightPaint = new Paint();
        IDnowIDCardBorder.applyStrokeStyle(this.topLeftPaint);
        IDnowIDCardBorder.applyStrokeStyle(this.topRightPaint);
        IDnowIDCardBorder.applyStrokeStyle(this.bottomRightPaint);
        IDnowIDCardBorder.applyStrokeStyle(this.bottomLeftPaint);
        this.topLeftCorner = new OffscreenPoint();
        this.topRightCorner = new OffscreenPoint();
        this.bottomRightCorner = new OffscreenPoint();
        this.bottomLeftCorner = new OffscreenPoint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawPath(this.topLeftPath, this.topLeftPaint);
        canvas.drawPath(this.topRightPath, this.topRightPaint);
        canvas.drawPath(this.bottomLeftPath, this.bottomLeftPaint);
        canvas.drawPath(this.bottomRightPath, this.bottomRightPaint);
    }

    /**
     * Colours are set first; then each corner's coordinates are stored and its path is rebuilt
     * from scratch. Every bracket has two legs reaching cleanLineDistance from the corner. The
     * corner point itself is replaced by a quarter arc inside a square of side
     * cornerRoundedDistance. postInvalidate schedules the redraw that strokes the new paths.
     */
    public final void updateCorners(float topLeftCornerX, float topLeftCornerY, float topRightCornerX, float topRightCornerY, float bottomLeftCornerX, float bottomLeftCornerY, float bottomRightCornerX, float bottomRightCornerY, int topLeftCornerColor, int topRightCornerColor, int bottomLeftCornerColor, int bottomRightCornerColor) {
        ThemeColors.setPaintColor(this.topLeftPaint, topLeftCornerColor);
        ThemeColors.setPaintColor(this.topRightPaint, topRightCornerColor);
        ThemeColors.setPaintColor(this.bottomLeftPaint, bottomLeftCornerColor);
        ThemeColors.setPaintColor(this.bottomRightPaint, bottomRightCornerColor);
        this.topLeftCorner.coordinates[0] = topLeftCornerX;
        this.topLeftCorner.coordinates[1] = topLeftCornerY;
        this.topRightCorner.coordinates[0] = topRightCornerX;
        this.topRightCorner.coordinates[1] = topRightCornerY;
        this.bottomLeftCorner.coordinates[0] = bottomLeftCornerX;
        this.bottomLeftCorner.coordinates[1] = bottomLeftCornerY;
        this.bottomRightCorner.coordinates[0] = bottomRightCornerX;
        this.bottomRightCorner.coordinates[1] = bottomRightCornerY;
        // Converted from dp so the bracket size follows screen density.
        float cleanLineDistance = IDnowCommonUtils.dpToPx((Context)this.getContext(), (int)40);
        float cornerRoundedDistance = IDnowCommonUtils.dpToPx((Context)this.getContext(), (int)20);
        this.topLeftPath = new Path();
        this.topLeftPath.moveTo(this.topLeftCorner.coordinates[0], this.topLeftCorner.coordinates[1] + cleanLineDistance);
        this.topLeftPath.lineTo(this.topLeftCorner.coordinates[0], this.topLeftCorner.coordinates[1] + cornerRoundedDistance);
        RectF rect = new RectF(this.topLeftCorner.coordinates[0], this.topLeftCorner.coordinates[1], this.topLeftCorner.coordinates[0] + cornerRoundedDistance, this.topLeftCorner.coordinates[1] + cornerRoundedDistance);
        // Angles run clockwise from the positive x axis, so starting at 180 and sweeping 90 turns
        // from the left edge to the top. Example with the corner at (100,200), D=120 px and R=60
        // px: start at (100,320) and line to (100,260). arcTo then adds a line to the arc start
        // (100,230) and arcs to (130,200). A final line runs to (220,200).
        this.topLeftPath.arcTo(rect, 180.0f, 90.0f);
        this.topLeftPath.lineTo(this.topLeftCorner.coordinates[0] + cleanLineDistance, this.topLeftCorner.coordinates[1]);
        this.topRightPath = new Path();
        this.topRightPath.moveTo(this.topRightCorner.coordinates[0] - cleanLineDistance, this.topRightCorner.coordinates[1]);
        this.topRightPath.lineTo(this.topRightCorner.coordinates[0] - cornerRoundedDistance, this.topRightCorner.coordinates[1]);
        RectF rect2 = new RectF(this.topRightCorner.coordinates[0] - cornerRoundedDistance, this.topRightCorner.coordinates[1], this.topRightCorner.coordinates[0], this.topRightCorner.coordinates[1] + cornerRoundedDistance);
        // Starts at the top (-90) and sweeps 90 clockwise to the right edge, mirroring the
        // top-left bracket across the vertical.
        this.topRightPath.arcTo(rect2, -90.0f, 90.0f);
        this.topRightPath.lineTo(this.topRightCorner.coordinates[0], this.topRightCorner.coordinates[1] + cleanLineDistance);
        this.bottomLeftPath = new Path();
        this.bottomLeftPath.moveTo(this.bottomLeftCorner.coordinates[0], this.bottomLeftCorner.coordinates[1] - cleanLineDistance);
        this.bottomLeftPath.lineTo(this.bottomLeftCorner.coordinates[0], this.bottomLeftCorner.coordinates[1] - cornerRoundedDistance);
        RectF rect3 = new RectF(this.bottomLeftCorner.coordinates[0], this.bottomLeftCorner.coordinates[1] - cornerRoundedDistance, this.bottomLeftCorner.coordinates[0] + cornerRoundedDistance, this.bottomLeftCorner.coordinates[1]);
        // A negative sweep runs counter-clockwise, from the left edge (180) down to the bottom
        // (90), so the path then continues rightward along the bottom edge.
        this.bottomLeftPath.arcTo(rect3, 180.0f, -90.0f);
        this.bottomLeftPath.lineTo(this.bottomLeftCorner.coordinates[0] + cleanLineDistance, this.bottomLeftCorner.coordinates[1]);
        this.bottomRightPath = new Path();
        this.bottomRightPath.moveTo(this.bottomRightCorner.coordinates[0], this.bottomRightCorner.coordinates[1] - cleanLineDistance);
        this.bottomRightPath.lineTo(this.bottomRightCorner.coordinates[0], this.bottomRightCorner.coordinates[1] - cornerRoundedDistance);
        RectF rect4 = new RectF(this.bottomRightCorner.coordinates[0] - cornerRoundedDistance, this.bottomRightCorner.coordinates[1] - cornerRoundedDistance, this.bottomRightCorner.coordinates[0], this.bottomRightCorner.coordinates[1]);
        // Runs clockwise from the right edge (0) to the bottom (90); the path then goes left along
        // the bottom edge.
        this.bottomRightPath.arcTo(rect4, 0.0f, 90.0f);
        this.bottomRightPath.lineTo(this.bottomRightCorner.coordinates[0] - cleanLineDistance, this.bottomRightCorner.coordinates[1]);
        this.postInvalidate();
    }

    /**
     * Only changes colours; corner positions and paths stay as set by the last updateCorners call.
     */
    public void setColor(int color) {
        ThemeColors.setPaintColor(this.topLeftPaint, color);
        ThemeColors.setPaintColor(this.topRightPaint, color);
        ThemeColors.setPaintColor(this.bottomRightPaint, color);
        ThemeColors.setPaintColor(this.bottomLeftPaint, color);
        this.postInvalidate();
    }
}
