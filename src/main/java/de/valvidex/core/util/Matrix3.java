/*
 * Holds a 3x3 float matrix in row-major order and applies it to homogeneous three-component
 * vectors and to every vertex of a polygon.
 */
package de.valvidex.core.util;

//noinspection ForLoopReplaceableByForEach
public class Matrix3 {
    /**
     * Row r, column c is stored at index r * 3 + c.
     */
    public final float[] values;

    public Matrix3(
            float m00, float m01, float m02,
            float m10, float m11, float m12,
            float m20, float m21, float m22) {
        values = new float[] {
                m00, m01, m02,
                m10, m11, m12,
                m20, m21, m22
        };
    }

    /**
     * Reads the first nine entries in row order; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Matrix3 fromArray(float[] data) {
        return new Matrix3(
                data[0], data[1], data[2],
                data[3], data[4], data[5],
                data[6], data[7], data[8]);
    }

    /**
     * Multiplies the matrix by the column vector: with rows (1,0,5), (0,1,0) and (0,0,1), the
     * point (2,3,1) becomes (7,3,1). The third component is not divided out here;
     * Vector3.normalize and Polygon.normalizeAll do that.
     */
    public Vector3 transformVector(Vector3 point) {
        Vector3 transformedPoint = new Vector3(0, 0, 0);
        for (int r = 0; r < 3; ++r) {
            float sum = 0;
            for (int c = 0; c < 3; ++c) {
                sum += values[r * 3 + c] * point.components[c];
            }
            transformedPoint.components[r] = sum;
        }
        return transformedPoint;
    }

    /**
     * Returns a new polygon with the vertices in the same order and leaves the input unchanged.
     */
    public Polygon transformPoints(Polygon polygon) {
        Polygon transformedPolygon = new Polygon();
        for (int i = 0; i < polygon.vertices.size(); ++i) {
            Vector3 point = polygon.getVertex(i);
            Vector3 transformedPoint = transformVector(point);
            transformedPolygon.vertices.add(transformedPoint);
        }
        return transformedPolygon;
    }

    @Override
    public String toString() {
        // Each entry is padded to nine characters with five decimals, and each matrix row goes on
        // its own line.
        return String.format("%9.05f %9.05f %9.05f\n%9.05f %9.05f %9.05f\n%9.05f %9.05f %9.05f\n",
                values[0], values[1], values[2],
                values[3], values[4], values[5],
                values[6], values[7], values[8]);
    }
}
