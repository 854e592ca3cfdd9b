/*
 * Sets a ConstraintLayout vertical bias from the message display type, so TOP places the view near
 * the top and every other type centres it.
 */
package com.welnolin.idcheckio.sdk.service.view

import androidx.constraintlayout.widget.ConstraintLayout

internal class MessageViewLayoutParamsInitializer(private val displayType: MessageViewType) : ((ConstraintLayout.LayoutParams) -> Unit) {
    override operator fun invoke(layoutParams: ConstraintLayout.LayoutParams) {
        if(displayType == MessageViewType.TOP) {
            // A bias of 0.05 leaves 5% of the free vertical space above the view.
            layoutParams.verticalBias =.05f
        }
        else {
            layoutParams.verticalBias = .5f
        }
    }

}
