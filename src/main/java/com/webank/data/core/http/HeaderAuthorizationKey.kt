package com.webank.data.core.http

/**
 * Header key used for authorization.
 */
const val HEADER_AUTHORIZATION_KEY = "Authorization"
