/*
 * Declares no members, so implementing it only adds this type.
 */
package de.valvidex.core.ui.viewinterface;

public interface ViewMarker {
}
