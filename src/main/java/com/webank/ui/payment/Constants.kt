/*
 * Declares a module-internal default height of 200 density-independent pixels.
 */
package com.webank.ui.payment

import androidx.compose.ui.unit.dp

internal val DefaultHeight = 200.dp
