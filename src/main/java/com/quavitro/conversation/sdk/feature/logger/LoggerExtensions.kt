/*
 * Forwards log calls from any object to Logger.log, tagging each with the caller's runtime class
 * simple name.
 */
package com.quavitro.conversation.sdk.feature.logger

fun Any.logForObject(level: Logger.Level = Logger.Level.VERBOSE, message: String = "", error: Throwable? = null) {
    Logger.log(level, javaClass.simpleName, message, error)
}

/**
 * Renamed on the JVM because the extension above also compiles to a static method taking the
 * object first, so the two signatures would clash.
 */
@JvmName("logForApp")
fun logForObject(app: Any, level: Logger.Level = Logger.Level.VERBOSE, message: String = "", error: Throwable? = null) {
    app.logForObject(level, message, error)
}

fun Any.log(level: Logger.Level = Logger.Level.VERBOSE, message: String = "", error: Throwable? = null) {
    logForObject(level, message, error)
}
