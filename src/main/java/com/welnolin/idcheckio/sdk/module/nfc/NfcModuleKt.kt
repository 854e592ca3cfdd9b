/*
 * Declares a file-private log tag and nothing else.
 */
package com.welnolin.idcheckio.sdk.module.nfc

private const val TAG: String = "NfcModule"
