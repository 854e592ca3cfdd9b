/*
 * Declares a singleton object that defines no members.
 */
package com.webank.utils

object Base64Utils
