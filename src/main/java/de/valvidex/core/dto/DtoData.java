/*
 * Marker interface with no members that bounds the payload type accepted by SessionStateData.
 */
package de.valvidex.core.dto;

public interface DtoData {
}
