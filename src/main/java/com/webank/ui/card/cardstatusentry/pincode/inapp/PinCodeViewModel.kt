/*
 * Fetches a card's in-app PIN and reports the outcome only through the callbacks the caller
 * supplies. A coroutine calls the use case with the action token's access token. On success it
 * turns the payload into a bitmap string through the provider. onStart always fires first,
 * followed by either onSuccess and then onComplete, or by onFailure alone.
 */
package com.webank.ui.card.cardstatusentry.pincode.inapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.model.Result
import com.webank.repo.card.pincode.inapp.RetrievePinCodeInAppUseCase
import com.webank.ui.card.cardstatusentry.pincode.PinCodeInAppProvider
import com.webank.utils.authentication.model.ActionToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PinCodeViewModel @Inject constructor(
    val retrievePinCodeInAppUseCase: RetrievePinCodeInAppUseCase,
    val pinCodeInAppProvider: PinCodeInAppProvider
) :
    ViewModel() {

    fun retrievePinCodeInApp(
        cardId: String,
        actionToken: ActionToken,
        onSuccess: (cardId: String, inAppPinCodeBitmapAsString: String) -> Unit,
        onStart: () -> Unit,
        onFailure: () -> Unit,
        onComplete: () -> Unit
    ) {
        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            onStart.invoke()
            when (val retrievePinCodeInAppResult = retrievePinCodeInAppUseCase.retrievePinCodeInApp(
                actionToken.accessToken
            )
            ) {
                is Result.Success -> {
                    val inAppCodePinBitmapAsString = pinCodeInAppProvider
                        .retrievePINCodeBitmapIntoString(
                            retrievePinCodeInAppResult.data
                        )
                    // A null or blank conversion counts as a failure; onComplete runs only on this
                    // success branch.
                    if (!inAppCodePinBitmapAsString.isNullOrBlank()) {
                        onSuccess.invoke(cardId, inAppCodePinBitmapAsString)
                        onComplete.invoke()
                    } else {
                        onFailure.invoke()
                    }
                }

                else -> {
                    // Every result that is not Result.Success ends up here.
                    onFailure.invoke()
                }
            }
        }
    }
}
