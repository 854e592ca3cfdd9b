/*
 * Process-wide static holder for two key strings, null until assigned.
 */
package de.valvidex.core.facetec;

public class FaceTecSettings {
    public static String deviceKeyIdentifier;
    public static String productionKey;
}
