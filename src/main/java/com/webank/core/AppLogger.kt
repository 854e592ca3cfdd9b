package com.webank.core

interface AppLogger {

    fun debug(message: String, vararg args: Any)

    fun info(message: String, vararg args: Any)

    fun warn(message: String, vararg args: Any)

    /**
     * The array-taking warn and error overloads accept only Exception; use the two-argument error
     * for any other Throwable.
     */
    fun warn(message: String, args: Array<out Any>, throwable: Exception)

    fun error(message: String, throwable: Throwable)

    fun error(message: String, args: Array<out Any>, throwable: Exception)

    fun verbose(message: String, vararg args: Any)

    fun trace(message: String, throwable: Throwable)

    fun traceFormatted(tag: String, format: String, vararg args: Any)

    fun reportException(exception: Throwable)

    fun flush()

}
