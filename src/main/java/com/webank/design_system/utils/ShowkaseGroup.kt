/*
 * Declares an empty singleton object with no members.
 */
package com.webank.design_system.utils

object ShowkaseGroup
