package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class OpenTransactionDetailSheetAction(
    private val sheetType: MutableState<BottomSheetType>,
    private val transactionIdState: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : Lambda<Unit>(
    1
), Function1<String, Unit> {
    override fun invoke(

        transactionId: String
    ) {
        // Type and id are written before the launch, so the coroutine's show call sees the new
        // transaction detail values.
        sheetType.value = BottomSheetType.TRANSACTION_DETAIL

        transactionIdState.value = transactionId

        coroutineScope.launch(block = ShowTransactionDetailSheet(sheetState))
    }


}
