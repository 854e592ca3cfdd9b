package com.webank.ui.savings.dashboard.offer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Trailing spacer item for the product list
internal val productContentLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(100.dp))
}
