package com.dynatrace.protocols.mobile.sessionreplay.exceptions;

/**
 * A self-monitoring beacon is larger than the maximum size and cannot be split.
 */
public class CannotSplitSelfMonitoringBeaconsException extends Exception {
}
