/*
 * Two singleton objects tell an error bottom sheet apart from a fraud bottom sheet when contesting
 * a transaction.
 */
package com.webank.androidapp.ui.screen.transactioncontest

sealed class TransactionContestBottomSheet{
    object ContestError: TransactionContestBottomSheet()
    object ContestFraud: TransactionContestBottomSheet()
}
