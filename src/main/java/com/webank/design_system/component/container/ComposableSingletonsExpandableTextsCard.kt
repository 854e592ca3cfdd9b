/*
 * Holds a composable lambda that simply calls ExpandableTextsCardTest when invoked.
 */
package com.webank.design_system.component.container

import androidx.compose.runtime.Composable

val expandableTextsCardLambda: @Composable () -> Unit = {
    ExpandableTextsCardTest()
}
