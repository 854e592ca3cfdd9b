package de.valvidex.core.util;

/**
 * An object that steps and screens synchronise on.
 */
public class SyncLock implements CountdownCallbacks {
}
