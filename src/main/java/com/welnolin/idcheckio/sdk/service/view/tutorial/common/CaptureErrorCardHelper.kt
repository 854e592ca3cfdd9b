/*
 * Builds a tutorial message for document capture errors, tagged with the VIDEOIDSCAN tutorial
 * type.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.common

import com.welnolin.idcheckio.sdk.service.view.TutorialId
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage

internal fun buildCardForDocError() = TutorialMessage().apply {
    this.addTutorialMessageType(TutorialId.VIDEOIDSCAN)
}
