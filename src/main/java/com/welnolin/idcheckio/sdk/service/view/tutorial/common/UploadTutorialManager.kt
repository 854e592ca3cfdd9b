/*
 * Drives a two-page ViewPager2 tutorial whose outcome goes to an upload callback. Starting picks
 * the camera, cancelling reports failure, and useUpload is the only path here to the upload
 * choice.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.common

import androidx.viewpager2.widget.ViewPager2
import com.welnolin.idcheckio.sdk.manager.steps.UploadCallback

class UploadTutorialManager(
    private val viewPager: ViewPager2,
    private val uploadCallback: UploadCallback
) : TwoPagesTutorialInteractor {

    override fun gotoPage1() {
        viewPager.currentItem = Base2PagesAdapter.Page.FIRST.index
    }

    override fun gotoPage2() {
        viewPager.currentItem = Base2PagesAdapter.Page.SECOND.index
    }

    /**
     * Same as calling useCamera.
     */
    override fun startProcess() {
        useCamera()
    }

    override fun cancelProcess() {
        uploadCallback.onFailure()
    }

    fun useCamera() {
        uploadCallback.onCamera()
    }

    fun useUpload() {
        uploadCallback.onUpload()
    }

}
