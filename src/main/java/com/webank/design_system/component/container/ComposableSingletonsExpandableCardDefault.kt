package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

/**
 * Wraps ExpendableCardTest for use as a composable content lambda.
 */
val expandableCardDefaultLambda: @Composable () -> Unit = {
    ExpendableCardTest()
}
