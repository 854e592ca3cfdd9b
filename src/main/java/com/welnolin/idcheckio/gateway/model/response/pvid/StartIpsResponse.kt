/*
 * Response pairing a client name with its customer configuration.
 */
package com.welnolin.idcheckio.gateway.model.response.pvid

import com.welnolin.idcheckio.gateway.model.response.CustomerConfiguration

data class StartIpsResponse(
    val clientName: String,
    val customerConf: CustomerConfiguration
)
