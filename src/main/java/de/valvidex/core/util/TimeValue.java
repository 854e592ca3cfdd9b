/*
 * Holds one mutable millisecond count that a callee can set in place.
 */
package de.valvidex.core.util;

public class TimeValue {
	public long millis;
}
