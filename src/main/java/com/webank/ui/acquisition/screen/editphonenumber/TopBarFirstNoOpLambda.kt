/*
 * Holds a do-nothing lambda passed as the top bar's back action.
 */
package com.webank.ui.acquisition.screen.editphonenumber

internal object TopBarFirstNoOpLambda {
    val instance: () -> Unit = { }
}
