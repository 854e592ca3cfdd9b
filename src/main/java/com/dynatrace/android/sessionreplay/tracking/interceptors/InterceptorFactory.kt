/*
 * Declares one accessor per interceptor kind, so callers get the view group, list scroll,
 * keyboard, view scroll and EditText interceptors from one source. Each accessor returns a
 * concrete implementation class rather than an interface.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors

import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.EditTextInterceptor
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.KeyboardInterceptorImpl
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.ListViewScrollInterceptor
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.ViewGroupInterceptor
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.ViewScrollInterceptor

interface InterceptorFactory {
    fun getViewGroupInterceptor(): ViewGroupInterceptor

    fun getListViewScrollInterceptor(): ListViewScrollInterceptor

    fun getKeyboardInterceptor(): KeyboardInterceptorImpl

    fun getViewScrollInterceptor(): ViewScrollInterceptor

    fun getEditTextInterceptor(): EditTextInterceptor
}
