/*
 * Holds the mutable outcome of a gesture: its type, direction, distance, velocity, an unresponsive
 * flag defaulting to false, and an optional path descriptor.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public class GestureResult
{
    public boolean unresponsive = false;
    public int gesture;
    public PathDescriptorSource pathDescriptor;
    public int fingerDirection;
    public double gestureDistance;
    public double gestureVelocity;

    @Override
    @NonNull
    public final String toString()
    {
        // Copies the field to a local before the null check; a null descriptor prints as an empty
        // path instead of calling describe().
        PathDescriptorSource pathDescriptor = this.pathDescriptor;
        String path = "";
        if (pathDescriptor != null)
        {
            path = pathDescriptor.describe();
        }

        return "GestureResult{" +
            "unresponsive=" + unresponsive +
            ", gesture=" + gesture +
            ", pathDescriptor=" + path +
            ", fingerDirection=" + fingerDirection +
            ", gestureDistance=" + gestureDistance +
            ", gestureVelocity=" + gestureVelocity +
            '}';
    }

}
