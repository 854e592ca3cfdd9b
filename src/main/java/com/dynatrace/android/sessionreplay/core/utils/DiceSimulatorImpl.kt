/*
 * Declares no members of its own, so it relies entirely on what DiceSimulator provides.
 */
package com.dynatrace.android.sessionreplay.core.utils

class DiceSimulatorImpl : DiceSimulator
