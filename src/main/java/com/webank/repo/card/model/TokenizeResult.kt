/*
 * Holds one token reference ID string, compared and copied by value.
 */
package com.webank.repo.card.model

data class TokenizeResult(val tokenRefId: String)
