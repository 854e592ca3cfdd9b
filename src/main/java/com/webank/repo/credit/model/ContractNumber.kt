/*
 * A contract number wrapped in an inline value class, unboxed to its String wherever Kotlin can do
 * so.
 */
package com.webank.repo.credit.model

@JvmInline
value class ContractNumber(val value: String)
