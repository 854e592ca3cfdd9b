package com.webank.design_system.component.accountWallet

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Showkase entry: key, group, name, content, style name, default-style flag
val minifiedComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.webank.design_system.component.accountWallet_null_Container_AccountWallet_0_Minified",
    "Container",
    "Account Wallet",
    "",
    MinifiedSingletons.minifiedStyleLambda,
    "Minified",
    false,
)
