/*
 * File-private keys matching the ID and LIVENESS document subtype strings.
 */
package com.welnolin.idcheckio.gateway.model.response.pvid

private const val KEY_ID = "ID"
private const val KEY_LIVENESS = "LIVENESS"
