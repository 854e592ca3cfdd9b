package com.webank.design_system.component.accountWallet

/** The layouts of the account wallet. */
enum class AccountWalletVersion { DEFAULT, MINIFIED }
