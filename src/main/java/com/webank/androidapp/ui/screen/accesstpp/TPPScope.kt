package com.webank.androidapp.ui.screen.accesstpp

/** What a third-party provider asks the consent for; the API's scope string names the entry. */
enum class TPPScope {
    PAYMENT,
    INFORMATION_ALERT,
    INFORMATION,
    ALERT,
    UNKNOWN,
}
