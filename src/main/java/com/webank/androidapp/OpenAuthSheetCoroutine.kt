/*
 * Suspending action that shows the given modal bottom sheet and completes when show() returns.
 */
package com.webank.androidapp

import androidx.compose.material.ModalBottomSheetState

class OpenAuthSheetCoroutine(private val sheetState: ModalBottomSheetState) {
    suspend operator fun invoke() {
        sheetState.show()
    }

}
