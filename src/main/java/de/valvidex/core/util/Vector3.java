/*
 * Stores a homogeneous point and normalizes it by dividing by its third component, so (4, 6, 2)
 * becomes (2, 3, 1).
 */
package de.valvidex.core.util;

public class Vector3 {
    public final float[] components;

    public Vector3(float x, float y, float z) {
        components = new float[]{ x, y, z };
    }

    public Vector3 normalize() {
        return new Vector3(components[0] / components[2], components[1] / components[2], 1);
    }
}
