/*
 * Empty marker interface with no methods; implementing it only tags a type.
 */
package de.valvidex.core.util;

public interface CallbackMarker {
}
