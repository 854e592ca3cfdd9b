package com.webank.design_system.component.accountWallet

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Showkase entry: key, group, name, content, style name, default-style flag
val defaultStyleComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.webank.design_system.component.accountWallet_null_Container_AccountWallet_0_DefaultStyle",
    "Container",
    "Account Wallet",
    "",
    DefaultStyleSingletons.defaultStyleLambda,
    "Default Style",
    true,
)
