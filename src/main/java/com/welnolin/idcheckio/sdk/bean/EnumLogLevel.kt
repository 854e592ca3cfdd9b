package com.welnolin.idcheckio.sdk.bean

/** Level of a log line written through LoggingService. */
enum class EnumLogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
