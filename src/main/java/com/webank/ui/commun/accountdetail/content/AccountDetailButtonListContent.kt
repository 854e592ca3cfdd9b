/*
 * Chooses between the real tab selector and a loading placeholder for the account detail screen.
 * It reads the information and statement states held in AccountDetailState. Once either of them
 * has settled, AccountDetailButtonList is drawn with the caller's MutableState index, which it
 * both reads and writes, so the caller sees the selected page without another callback. Before
 * that, a row of three shimmer blocks stands in for the buttons.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.webank.common_ui_compose.ui.component.shimmerSkeleton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.accountdetail.AccountDetailInformationState
import com.webank.ui.commun.accountdetail.AccountDetailState
import com.webank.ui.commun.accountdetail.StatementState
import com.webank.ui.commun.accountdetail.component.AccountDetailButtonList

@Composable
fun AccountDetailButtonListContent(
    modifier: Modifier,
    accountDetailState: AccountDetailState,
    buttonList: List<String>,
    indexPageState: MutableState<Int>,
) {

    val informationState = accountDetailState.informationState
    val statementState = accountDetailState.statementState

    // Error counts as settled just like Success, so a failed load still shows the tabs. For
    // example, if information is still pending and statements are Error, the tabs are shown. The
    // skeleton appears only while neither state is Success or Error.
    if (informationState is AccountDetailInformationState.Success ||
        statementState is StatementState.Success ||
        informationState is AccountDetailInformationState.Error ||
        statementState is StatementState.Error
    ) {
        // Only the index from onSelectionChanged is stored; the second argument is ignored. Writing
        // indexPageState recomposes everything that reads it.
        AccountDetailButtonList(
            modifier = modifier.fillMaxWidth(),
            state = indexPageState,
            onSelectionChanged = { index, _ -> indexPageState.value = index },
            labels = buttonList,
        )
    } else {
        // Skeleton placeholders while neither account details nor statements are loaded
        Row(
            modifier = modifier.padding(horizontal = BFBTheme.dimens.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The three blocks are fixed in number and don't follow buttonList.size; each one
            // wraps an empty Text as its content.
            shimmerSkeleton(shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius)) {
                Text(text = "")
            }
            // padding(horizontal = small) on an empty Spacer adds small on both sides, so each gap
            // is twice dimens.small wide.
            Spacer(modifier = Modifier.padding(horizontal = BFBTheme.dimens.small))
            shimmerSkeleton(shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius)) {
                Text(text = "")
            }
            Spacer(modifier = Modifier.padding(horizontal = BFBTheme.dimens.small))
            shimmerSkeleton(shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius)) {
                Text(text = "")
            }
        }
    }
}
