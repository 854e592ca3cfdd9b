package com.webank.core

/**
 * Declares an empty singleton object named SdkToken in this package.
 */
object SdkToken
