/*
 * Declares an empty final class with no fields or methods.
 */
package com.dynatrace.android.internal.api;

public final class SessionReplayVersion {
}
