/*
 * Holds prebuilt composable lambdas on a singleton object, for use as bottom sheet content slots:
 * a themed close icon, and a column of texts around a button.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/** Sample composable content for the bottom sheet container. */
public object BottomSheetContainerLambdas {
    @JvmField
    public val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = BFBTheme.colors.iconDefault
        )
    }

    @JvmField
    public val buttonLabel: @Composable RowScope.() -> Unit = {
        Text("button 1")
    }

    @JvmField
    public val sampleContent: @Composable () -> Unit = {
        Column {
            Text("text 1")
            // Reuses buttonLabel as the button's content, so editing that label also changes this
            // button; the click handler does nothing.
            Button(onClick = {}, content = buttonLabel)
            Text("text 2")
            Text("text 3")
        }
    }
}
