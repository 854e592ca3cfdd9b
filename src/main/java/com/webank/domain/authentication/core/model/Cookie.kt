/*
 * Holds one cookie as its domain and value; data-class equality compares both fields.
 */
package com.webank.domain.authentication.core.model

data class Cookie(val domain: String, val value: String)
