/*
 * Commune with name, code and department code; toString gives, for example, "Lyon (69)".
 */
package com.webank.repo.acquisition.model

import androidx.annotation.Keep

@Keep
data class Commune(
    val name: String,
    val code: String,
    val codeDepartement: String,
) {
    override fun toString(): String {
        return "$name ($codeDepartement)"
    }
}
