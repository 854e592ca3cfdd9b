/*
 * Thrown when a license token cannot be decoded, decrypted or parsed.
 */
package com.welnolin.idcheckio.sdk.service.activation

class TokenParsingFailed : Exception{
    constructor(message: String?) : super(message)
}
