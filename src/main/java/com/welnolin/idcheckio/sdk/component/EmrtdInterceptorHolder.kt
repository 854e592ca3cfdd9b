/*
 * Holds an IEmrtdSetup that CIS fills by injection at initialization.
 */
package com.welnolin.idcheckio.sdk.component

import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup

import javax.inject.Inject

class EmrtdInterceptorHolder {
    /**
     * Reading this before injection throws, since it is lateinit.
     */
    @Inject
    lateinit var emrtdSetup: IEmrtdSetup
}
