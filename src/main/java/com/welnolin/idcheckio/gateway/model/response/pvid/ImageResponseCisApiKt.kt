/*
 * File-private string keys that match the two Source enum values.
 */
package com.welnolin.idcheckio.gateway.model.response.pvid

private const val KEY_ORIGINAL = "ORIGINAL"
private const val KEY_CROPPED = "CROPPED"
