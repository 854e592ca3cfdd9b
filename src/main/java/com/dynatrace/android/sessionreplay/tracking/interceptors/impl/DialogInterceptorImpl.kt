/*
 * Implements the empty DialogInterceptor marker and adds no members or behavior of its own.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl

import com.dynatrace.android.sessionreplay.tracking.interceptors.DialogInterceptor

class DialogInterceptorImpl : DialogInterceptor
