/*
 * Callback receiving an interaction event together with an untyped, nullable payload.
 */
package com.welnolin.idcheckio.sdk.interfaces

interface IdcheckioInteractionInterface {

    fun onIdcheckioInteraction(interaction: IdcheckioInteraction, data: Any?)

}
