/*
 * Quadrilateral of four points stored as one flat float array in x, y order, with point i at
 * indices 2i and 2i+1. It converts to and from the websocket Corners type and can be built from
 * the first four vertices of a Polygon. The bound methods return truncated ints. normalize, scale
 * and scaleXY return new instances instead of changing this one.
 */
package de.valvidex.core.util;

import de.valvidex.ai.websocket.Corners;

import java.util.Arrays;

public class Quadrilateral {

    public final float[] corners;

    /**
     * Arguments are stored in the given order without reordering or checks.
     */
    public Quadrilateral(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        this.corners = new float[]{x0, y0, x1, y1, x2, y2, x3, y3};
    }

    /**
     * Reads vertices 0 to 3 in order. A null vertex becomes the origin, and only the first two
     * components are kept, so z is dropped.
     */
    public Quadrilateral(Polygon polygon) {
        Vector3 topLeft = polygon.getVertex(0);
        if (topLeft == null) {
            topLeft = new Vector3(0f, 0f, 0f);
        }
        Vector3 topRight = polygon.getVertex(1);
        if (topRight == null) {
            topRight = new Vector3(0f, 0f, 0f);
        }
        Vector3 bottomLeft = polygon.getVertex(2);
        if (bottomLeft == null) {
            bottomLeft = new Vector3(0f, 0f, 0f);
        }
        Vector3 bottomRight = polygon.getVertex(3);
        if (bottomRight == null) {
            bottomRight = new Vector3(0f, 0f, 0f);
        }
        this.corners = new float[]{
                topLeft.components[0],
                topLeft.components[1],
                topRight.components[0],
                topRight.components[1],
                bottomLeft.components[0],
                bottomLeft.components[1],
                bottomRight.components[0],
                bottomRight.components[1]
        };
    }

    public static Quadrilateral fromCorners(final Corners corners) {
        // Each double coordinate is narrowed to float, so precision beyond float is lost;
        // toCorners hands the floats back unchanged.
        return new Quadrilateral(
                (float) corners.getX1(),
                (float) corners.getY1(),
                (float) corners.getX2(),
                (float) corners.getY2(),
                (float) corners.getX3(),
                (float) corners.getY3(),
                (float) corners.getX4(),
                (float) corners.getY4());
    }

    public final Corners toCorners() {
        return new Corners(
                this.corners[0],
                this.corners[1],
                this.corners[2],
                this.corners[3],
                this.corners[4],
                this.corners[5],
                this.corners[6],
                this.corners[7]);
    }

    public final int minX(){
        // Sorts a copy of the four x values and casts the smallest to int, which truncates toward
        // zero: {10.7, 3.9, 8.2, 5.0} gives 3, and -2.5 would give -2.
        float[] xs = new float[4];
        xs[0] = corners[0];
        xs[1] = corners[2];
        xs[2] = corners[4];
        xs[3] = corners[6];
        Arrays.sort(xs);
        return (int) xs[0];
    }

    public final int minY(){
        float[] ys = new float[4];
        ys[0] = corners[1];
        ys[1] = corners[3];
        ys[2] = corners[5];
        ys[3] = corners[7];
        Arrays.sort(ys);
        return (int) ys[0];
    }

    /**
     * Same as minX, but takes the largest value after sorting, also truncated.
     */
    public final int maxX(){
        float[] xs = new float[4];
        xs[0] = corners[0];
        xs[1] = corners[2];
        xs[2] = corners[4];
        xs[3] = corners[6];
        Arrays.sort(xs);
        return (int) xs[3];
    }

    public final int maxY(){
        float[] ys = new float[4];
        ys[0] = corners[1];
        ys[1] = corners[3];
        ys[2] = corners[5];
        ys[3] = corners[7];
        Arrays.sort(ys);
        return (int) ys[3];
    }

    /**
     * Because the minima are truncated first, the shifted points need not touch zero: a smallest x
     * of 3.9 subtracts 3, leaving that point at 0.9.
     */
    public final Quadrilateral normalize(){
        float minx = (float) minX();
        float miny = (float) minY();

        return new Quadrilateral(
                corners[0]-minx,
                corners[1]-miny,
                corners[2]-minx,
                corners[3]-miny,
                corners[4]-minx,
                corners[5]-miny,
                corners[6]-minx,
                corners[7]-miny);
    }
    /**
     * Scales about the origin, not the centre: a factor of 0.5 turns (100, 40) into (50, 20).
     */
    public final Quadrilateral scale(float factor) {

        float x0 = corners[0] * factor;
        float x1 = corners[2] * factor;
        float x2 = corners[4] * factor;
        float x3 = corners[6] * factor;

        float y0 = corners[1] * factor;
        float y1 = corners[3] * factor;
        float y2 = corners[5] * factor;
        float y3 = corners[7] * factor;

        return new Quadrilateral(x0, y0, x1, y1, x2, y2, x3, y3);
    }

    /**
     * Like scale, but with separate factors: x 2 and y 0.5 turn (10, 40) into (20, 20).
     */
    public final Quadrilateral scaleXY(float x, float y) {

        float x0 = corners[0] * x;
        float x1 = corners[2] * x;
        float x2 = corners[4] * x;
        float x3 = corners[6] * x;

        float y0 = corners[1] * y;
        float y1 = corners[3] * y;
        float y2 = corners[5] * y;
        float y3 = corners[7] * y;

        return new Quadrilateral(x0, y0, x1, y1, x2, y2, x3, y3);
    }

    public final void validate() {
        if (corners != null) {
            float x0 = corners[0];
            float y0 = corners[1];
            float x1 = corners[2];
            float y1 = corners[3];
            float x2 = corners[4];
            float y2 = corners[5];
            float x3 = corners[6];
            float y3 = corners[7];
        }
    }
}
