package com.welnolin.idcheckio.gateway.model.response

import com.google.gson.annotations.SerializedName

// Status of a session step
enum class SessionStatus(private val value: String) {
    // The step is waiting to begin
    @SerializedName(KEY_WAITING)
    WAITING(KEY_WAITING),
    // Step in progress
    @SerializedName(KEY_IN_PROGRESS)
    IN_PROGRESS(KEY_IN_PROGRESS),
    // The step finished successfully
    @SerializedName(KEY_FINISHED_OK)
    FINISHED_OK(KEY_FINISHED_OK),
    // The step finished with an error
    @SerializedName(KEY_FINISHED_ERROR)
    FINISHED_ERROR(KEY_FINISHED_ERROR);

    /**
     * Returns `true` if the step finished successfully.
     */
    fun isOk() = this == FINISHED_OK

    /**
     * Returns `true` if the step finished with an error.
     */
    fun isError() = this == FINISHED_ERROR

    /**
     * Returns `true` if the step is still in progress.
     */
    fun canContinueChecking() = this == IN_PROGRESS

    override fun toString() = value
}

/**
 * WAITING answers false to isOk, isError and canContinueChecking alike, so it counts as neither
 * finished nor in progress.
 */
private const val KEY_WAITING = "WAITING"

private const val KEY_IN_PROGRESS = "IN_PROGRESS"

private const val KEY_FINISHED_OK = "FINISHED_OK"

private const val KEY_FINISHED_ERROR = "FINISHED_ERROR"
