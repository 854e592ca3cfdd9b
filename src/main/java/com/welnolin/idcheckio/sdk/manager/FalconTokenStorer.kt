package com.welnolin.idcheckio.sdk.manager

/**
 * This interface is write-only and offers no way to read the token back.
 */
interface FalconTokenStorer {

    /**
     * Store the falcon token
     * */
    fun storeFalconToken(token: String)
}
