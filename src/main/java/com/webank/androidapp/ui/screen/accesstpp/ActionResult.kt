package com.webank.androidapp.ui.screen.accesstpp

/** Consent status the API returns after the user's choice; the status string names the entry. */
enum class ActionResult {
    ACCEPTED,
    REJECTED,
    UNKNOWN,
}
