package com.welnolin.idcheckio.sdk.service.view.tutorial.activatenfc

/** What the pages of the activate-NFC tutorial can ask of it. */
interface ActivateNfcTutorialInteractor {
    fun accessSystemNfcParameters()
    fun gotoNfcActivatePage2()
}
