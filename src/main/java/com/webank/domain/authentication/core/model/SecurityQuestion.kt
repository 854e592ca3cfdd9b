/*
 * Pairs a security question id with the user's answer; equality compares both fields.
 */
package com.webank.domain.authentication.core.model

data class SecurityQuestion(val questionId: String, val answer: String)
