/*
 * Each instance starts with coordinates (-200, -200) in its own array.
 */
package de.valvidex.core.util;

public class OffscreenPoint {
    public final float[] coordinates = new float[] { -200f, -200f };
}
