/*
 * Declares an empty marker interface for dialog interception, with no members.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors

interface DialogInterceptor
