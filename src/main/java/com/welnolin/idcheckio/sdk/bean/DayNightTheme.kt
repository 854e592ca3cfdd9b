package com.welnolin.idcheckio.sdk.bean

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.welnolin.idcheckio.sdk.R
import kotlinx.android.parcel.Parcelize

/**
 * Color resources of a day/night theme.
 *
 * @property foregroundColor Foreground color.
 * @property borderColor Border color.
 * @property backgroundColor Background color.
 * @property primaryColor Primary color.
 *
 * @property titleColor Title color, may be null.
 * @property textColor Text color, may be null.
 */
@Parcelize
data class DayNightTheme(
    @ColorRes val foregroundColor: Int = R.color.idcheckio_sdk_background_color,
    @ColorRes val borderColor: Int = R.color.idcheckio_sdk_border_color,
    @ColorRes val backgroundColor: Int = R.color.idcheckio_sdk_secondary_background_color,
    @ColorRes val primaryColor: Int = R.color.idcheckio_sdk_primary_color,
    @ColorRes val titleColor: Int? = null,
    @ColorRes val textColor: Int? = null
) : Parcelable
