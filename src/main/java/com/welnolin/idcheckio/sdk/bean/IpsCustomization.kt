package com.welnolin.idcheckio.sdk.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @property theme set DayNightTheme for the IPS item (only for Android).
 * @property orientation set Orientation enum for the IPS item.
 */
@Parcelize
data class IpsCustomization(val theme: DayNightTheme = DayNightTheme(), val orientation: Orientation = Orientation.AUTOMATIC) : Parcelable
