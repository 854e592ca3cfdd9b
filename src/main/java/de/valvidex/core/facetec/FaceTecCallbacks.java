package de.valvidex.core.facetec;

/**
 * Marks the screen that runs the liveness sessions and gets their results.
 */
public interface FaceTecCallbacks {
}
