/*
 * Declares Constants as an empty singleton object with no members.
 */
package com.webank.data.authentication.core.model

object Constants
