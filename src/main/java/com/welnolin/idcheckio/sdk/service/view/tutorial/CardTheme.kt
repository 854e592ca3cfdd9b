/*
 * Holds the colours of a tutorial card as serializable data. The text and title colours are
 * optional and default to null.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial

import androidx.annotation.ColorInt
import java.io.Serializable

data class CardTheme(
        @ColorInt
        val primaryColor: Int,
        @ColorInt
        val backgroundColor: Int,
        @ColorInt
        val foregroundColor: Int,
        @ColorInt
        val textColor: Int? = null,
        @ColorInt
        val titleColor: Int? = null
) : Serializable
