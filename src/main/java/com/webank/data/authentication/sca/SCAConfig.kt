/*
 * Builds key names by joining a prefix and the environment with a hyphen, giving inherence-PROD
 * and possession-PROD.
 */
package com.webank.data.authentication.sca

import javax.inject.Inject

class SCAConfig @Inject constructor() {

    val environment = "PROD"

    fun inherenceKey(): String = "${SCA_INHERENCE_KEY}-$environment"

    fun possessionKey(): String = "${SCA_POSSESSION_KEY}-$environment"

    companion object {
        private const val SCA_INHERENCE_KEY = "inherence"
        private const val SCA_POSSESSION_KEY = "possession"
    }
}
