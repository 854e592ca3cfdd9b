/*
 * Marker type with no members, implemented by RadioGroupInterceptorImpl.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.compound

internal interface RadioGroupInterceptor
