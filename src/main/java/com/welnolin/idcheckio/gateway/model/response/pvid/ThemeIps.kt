package com.welnolin.idcheckio.gateway.model.response.pvid

import java.io.Serializable

/**
 * Data class representing the theme configuration for IPS.
 * All colors are nullable Int values; a null color is not set.
 */
data class ThemeIps(
    val name: String,
    val foregroundColor: Int?,
    val borderColor: Int?,
    val backgroundColor: Int?,
    val primaryColor: Int?,
    val titleColor: Int? = null,
    val textColor: Int? = null
): Serializable {
    /**
     * True when at least one color is set; name is ignored, so a theme carrying only a name needs
     * no styling.
     */
    fun isNeeded(): Boolean {
        return foregroundColor != null || borderColor != null || backgroundColor != null || primaryColor != null || textColor != null || titleColor != null
    }
}
