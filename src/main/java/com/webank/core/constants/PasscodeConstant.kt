/*
 * Declares an empty singleton object named PasscodeConstant in this package.
 */
package com.webank.core.constants

object PasscodeConstant
