/*
 * Draws a tinted copy icon whose click copies the account BIC. It builds a CopyBicOnClick from the
 * same five values it receives, so a click writes straight into the caller's showMenu, copiedState
 * and snackbarState holders. The caller owns those states and reacts to their changes.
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
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.accountdetail.AccountDetailUI

internal class CopyBicIcon(
    private val showMenu: MutableState<Boolean>,
    private val accountDetailUI: AccountDetailUI,
    private val context: Context,
    private val copiedState: MutableState<Boolean>,
    private val snackbarState: MutableState<Boolean>
) : @Composable () -> Unit {
    /**
     * A new CopyBicOnClick is created on each recomposition, but it holds the same state objects,
     * so clicks still reach the caller's state.
     */
    @Composable
    override fun invoke() = Icon(
        painter = painterResource(id = R.drawable.ic_copy),
        contentDescription = null,
        modifier = Modifier
            .clickable(
                onClick = CopyBicOnClick(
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
