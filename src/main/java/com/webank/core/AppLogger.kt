package com.webank.core

interface AppLogger {

    fun logDebug(message: String, vararg args: Any)

    fun logInfo(message: String, vararg args: Any)

    fun logWarning(message: String, vararg args: Any)

    /**
     * The array-taking logWarningWithArgs and logErrorWithArgs accept only Exception; use the two-argument logError
     * for any other Throwable.
     */
    fun logWarningWithArgs(message: String, args: Array<out Any?> = emptyArray(), throwable: Exception)

    fun logError(message: String, throwable: Throwable)

    fun logErrorWithArgs(message: String, args: Array<out Any?>, throwable: Exception)

    fun logVerbose(message: String, vararg args: Any)

    fun logThrowable(message: String, throwable: Throwable)

    fun logFormatted(tag: String, format: String, vararg args: Any)

    fun reportException(exception: Throwable)

    fun flush()

}
