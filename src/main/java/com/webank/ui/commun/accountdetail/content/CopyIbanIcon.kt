/*
 * Draws a tinted copy icon whose click copies the account IBAN, forwarding its seven values
 * unchanged to a CopyIbanOnClick. It differs from the BIC icon only in carrying trackEvent and
 * onEvent, which let the click report an analytics tag before copying. The MutableState holders
 * belong to the caller, so a click updates the caller's menu, copied and snackbar state directly.
 */
package com.webank.ui.commun.accountdetail.content

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.accountdetail.AccountDetailUI

internal class CopyIbanIcon(
    private val trackEvent: Boolean,
    private val onEvent: (EventTag) -> Unit,
    private val showMenu: MutableState<Boolean>,
    private val accountDetailUI: AccountDetailUI,
    private val context: Context,
    private val copiedState: MutableState<Boolean>,
    private val snackbarState: MutableState<Boolean>
) : @Composable () -> Unit {
    /**
     * The handler is rebuilt from this instance's fields on each recomposition, so it always uses
     * the trackEvent and onEvent given at construction.
     */
    @Composable
    override fun invoke() = Icon(
        painter = painterResource(id = R.drawable.ic_copy),
        contentDescription = null,
        modifier = Modifier
            .clickable(
                onClick = CopyIbanOnClick(
                    trackEvent,
                    onEvent,
                    showMenu,
                    accountDetailUI,
                    context,
                    copiedState,
                    snackbarState
                )
            ),
        tint = BFBTheme.colors.iconTint
    )
}
