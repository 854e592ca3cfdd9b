package de.valvidex.core.util;

/**
 * The type of a countdown timer holder that the steps start and cancel.
 */
public interface CountdownFactory {
}
