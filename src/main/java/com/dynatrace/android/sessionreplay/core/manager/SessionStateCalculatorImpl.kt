/*
 * Provides an empty internal implementation of SessionStateCalculator that adds no behaviour.
 */
package com.dynatrace.android.sessionreplay.core.manager

internal class SessionStateCalculatorImpl : SessionStateCalculator {}
