package com.webank.domain.core.passcode

/**
 * Checks a six-digit passcode as it is typed: too short, all one digit, or a run of consecutive
 * digits (up or down) are refused.
 */
class PasscodesValidatorUseCase {

    fun validate(passcode: String): PassCodeStatus {
        if (passcode.length < PASSCODE_LENGTH) return PassCodeStatus.VALID_IN_PROGRESS
        val steps = passcode.zipWithNext { a, b -> b - a }
        return when {
            steps.all { it == 0 } -> PassCodeStatus.REPEATED_CHARACTERS
            steps.all { it == 1 } || steps.all { it == -1 } -> PassCodeStatus.CONSECUTIVE_CHARACTERS
            else -> PassCodeStatus.VALID
        }
    }

    private companion object {
        const val PASSCODE_LENGTH = 6
    }
}
