package com.webank.repo.savings.model

/**
 * Closing state of a savings account, read from the account status sent by the API.
 */
enum class AccountClosingStatus(val value: String) {
    IN_PROGRESS("PRE_CLOSING"),
    FINISHED("CLOSING");

    companion object {
        fun fromValue(value: String?): AccountClosingStatus? = entries.find { it.value == value }
    }
}
