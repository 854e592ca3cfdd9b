/*
 * Declares an empty singleton object with no members.
 */
package com.webank.data.core.interceptor

object DebugInterceptor
