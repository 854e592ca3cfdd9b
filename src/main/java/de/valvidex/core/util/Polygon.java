/*
 * Keeps an ordered list of homogeneous 2D points, builds the full-screen rectangle as one, and
 * divides every vertex by its third component to return plain coordinates.
 */
package de.valvidex.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class Polygon {
    public ArrayList<Vector3> vertices;

    public Polygon() {
        vertices = new ArrayList<>();
    }

    @NonNull
    public static Polygon createRectangle(float screenWidth, float screenHeight) {
        float horizontalLimit = screenWidth - 1;
        float verticalLimit = screenHeight - 1;
        final ArrayList<Vector3> points = new ArrayList<>();
        points.add(new Vector3(0, 0, 1));
        points.add(new Vector3(horizontalLimit, 0, 1));
        points.add(new Vector3(horizontalLimit, verticalLimit, 1));
        points.add(new Vector3(0, verticalLimit, 1));
        Polygon rectangle = new Polygon();
        rectangle.vertices = points;
        return rectangle;
    }

    @Nullable
    public Vector3 getVertex(int index) {
        if (index < vertices.size()) {
            return vertices.get(index);
        } else {
            return null;
        }
    }

    /**
     * Builds a new polygon; a vertex whose third component is zero gives infinite or NaN
     * coordinates.
     */
    public Polygon normalizeAll() {
        Polygon normalizedPolygon = new Polygon();
        for (Vector3 vertex : vertices) {
            Vector3 normalizedVertex = vertex.normalize();
            normalizedPolygon.vertices.add(normalizedVertex);
        }
        return normalizedPolygon;
    }

    // Leaves the vertex list unset; the caller assigns it
    public Polygon(int ignored) {
    }
}
