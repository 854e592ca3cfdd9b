package com.welnolin.idcheckio.ips.permission

import android.app.Activity
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Data class representing different UI states for a camera permission check during identity proofing.
 *
 * @property primaryColor color of primary views in the fragment.
 * @property backgroundColor color for the background of the fragment.
 * @property foregroundColor color for some views in the fragment.
 * @property titleColor color for title texts in the fragment.
 * @property textColor color for texts in the fragment.
 * @property cardNeedToDisplay `true` if generic card needs to be displayed, `false` otherwise.
 * @property isLogoVisible `true` if logo needs to be displayed, `false` otherwise.
 * @property uiEvent a generic block to process the state depending on it's content.
 */
data class IpsPermissionState(val primaryColor : Int, val backgroundColor : Int, val foregroundColor : Int, val titleColor : Int?,
                              val textColor : Int?, val cardNeedToDisplay : Boolean, val isLogoVisible : Boolean,
                              val uiEvent : ((Activity) -> Unit)?) : State
