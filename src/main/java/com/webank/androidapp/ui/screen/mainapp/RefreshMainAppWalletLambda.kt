/*
 * Builds a refresh callback that rechecks transactions and, only while googlePayCardActive is
 * true, posts the stored wallet card's token reference id.
 */
package com.webank.androidapp.ui.screen.mainapp

object RefreshMainAppWalletLambda {

    @JvmStatic
    fun action(mainAppViewModel: MainAppViewModel): () -> Unit {
        return {
            mainAppViewModel.checkTransactions()
            if (mainAppViewModel.googlePayCardActive.value) {
                // When no wallet card information is stored, the call yields null and nothing is
                // posted.
                mainAppViewModel.storedWalletCardUseCase.getWalletCardInformation()?.let {
                    mainAppViewModel.walletCardEvent.postValue(it.tokenReferenceID)
                }
            }
        }
    }
}
