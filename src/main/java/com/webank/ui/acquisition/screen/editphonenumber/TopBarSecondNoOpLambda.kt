/*
 * Holds a do-nothing lambda passed as the top bar's client-service action.
 */
package com.webank.ui.acquisition.screen.editphonenumber

internal object TopBarSecondNoOpLambda {
    val instance: () -> Unit = { }
}
