/*
 * Shows a dialog with a localized message and one dismiss button labelled from a string resource,
 * plus a preview that draws it padded and centred with a no-op close handler.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton

@Composable
fun IdNowErrorDialog(
    onCloseDialog: () -> Unit,
) {
    // Only a message and a dismiss button are passed, and the button's click is forwarded
    // unchanged to onCloseDialog.
    BaseDialog(
        message = stringResource(id = R.string.data_review_id_now_not_completed_error_body),
        dismissButton = DialogButton(
            text = stringResource(id = R.string.data_review_id_now_not_completed_error_button_text),
            onClick = onCloseDialog,
        )
    )
}

@Preview
@Composable
internal fun DialogPreview() {
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        IdNowErrorDialog(onCloseDialog = {})
    }
}
