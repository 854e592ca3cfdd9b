/*
 * Declares two fixed values, CREDIT and DEBIT, naming a transfer's direction.
 */
package com.webank.core.model

enum class SelectTransferDirection { CREDIT, DEBIT }
