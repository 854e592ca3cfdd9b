/*
 * Reports the init outcome as a success flag plus an ErrorMsg that defaults to null.
 */
package com.welnolin.idcheckio.sdk.interfaces

interface IdcheckioCallback {

    fun onInitEnd(success : Boolean, error : ErrorMsg? = null)

}
