package de.valvidex.core.data;

/**
 * A classification kept for the side of the document it belongs to.
 */
public class ClassificationSnapshot {
    public final ClassificationData results;

    public ClassificationSnapshot(ClassificationData results) {
        this.results = results;
    }
}
