/*
 * Request name given to the request manager when registering a push notification token.
 */
package com.webank.data.card.transaction.notification

const val REGISTER_TOKEN_3DS_SECURE = "register_token_3DS_secure"
