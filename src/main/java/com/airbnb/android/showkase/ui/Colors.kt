/*
 * Opaque light gray (ARGB, alpha ff) shared by the UI.
 */
package com.airbnb.android.showkase.ui

import androidx.compose.ui.graphics.Color

val lightGray = Color(0xffe1e1e1)
