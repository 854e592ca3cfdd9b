/*
 * Reads the card id and the PIN bitmap string from the saved navigation arguments and publishes
 * them once, as a PinCodeInAppArgs value, through argsState for the screen to collect.
 */
package com.webank.ui.card.cardstatusentry.pincode.inapp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class DisplayPinCodeInAppViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutableArgs = MutableStateFlow(PinCodeInAppArgs())
    /**
     * Started eagerly with an empty default, so argsState has a value before anything collects it.
     */
    val argsState: StateFlow<PinCodeInAppArgs> = mutableArgs.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        PinCodeInAppArgs()
    )
    /**
     * Declared above init so that both values are already read when init runs.
     */
    private val cardId: String? = savedStateHandle["card_id"]
    private val bitmapAsString: String? = savedStateHandle["bitmap_as_string"]

    init {
        // A missing key becomes an empty string, so with no card_id the state is
        // PinCodeInAppArgs("", bitmap).
        mutableArgs.update { PinCodeInAppArgs(cardId ?: "", bitmapAsString ?: "") }
    }
}
