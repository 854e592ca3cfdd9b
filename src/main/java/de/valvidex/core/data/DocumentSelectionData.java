package de.valvidex.core.data;

/**
 * The country and document picked on the manual document selection.
 */
public class DocumentSelectionData {
}
