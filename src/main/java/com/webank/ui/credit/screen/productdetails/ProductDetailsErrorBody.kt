/*
 * Renders the generic error screen inside a box inset by the given padding, with a back action and
 * a retry bound to one product code.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.repo.credit.model.ProductCode

class ProductDetailsErrorBody(
    private val onBackClick: () -> Unit,
    private val onRetry: (ProductCode) -> Unit,
    private val productCode: ProductCode,
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        Box(modifier = Modifier.padding(values)) {
            // Keyed on onRetry and productCode, so the zero-argument lambda keeps its identity
            // across recompositions and is rebuilt only when either changes; it captures
            // productCode so the error screen needs no knowledge of it.
            val retry: () -> Unit = remember(onRetry, productCode) { { onRetry(productCode) } }
            // Arguments are positional, so their order of back handler, retry, title and subtitle
            // must match the parameter order of GenericErrorScreen.
            GenericErrorScreen(
                onBackClick,
                retry,
                stringResource(R.string.generic_error_title),
                stringResource(R.string.generic_error_retry_subtitle)
            )
        }
    }
}
