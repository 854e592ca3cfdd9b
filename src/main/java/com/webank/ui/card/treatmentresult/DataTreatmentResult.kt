/*
 * Carries Android drawable and string resource ids for a treatment result card.
 */
package com.webank.ui.card.treatmentresult

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * subImage and details default to null, while image and title must be given.
 */
data class DataTreatmentResult(
    @DrawableRes
    val image: Int,
    @DrawableRes
    val subImage: Int? = null,
    @StringRes
    val title: Int,
    @StringRes
    val details: Int? = null
)
