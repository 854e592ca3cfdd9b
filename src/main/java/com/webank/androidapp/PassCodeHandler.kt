/*
 * This pass code callback ignores any input that is not exactly six characters long.
 */
package com.webank.androidapp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PassCodeHandler(

    private val viewModel: HomeViewModel

) : (String) -> Unit {

    override fun invoke(passCode: String) {

        // Only a complete six-digit pass code triggers authentication.

        if (passCode.length == 6) {

            viewModel.biometricAuthEvent.postValue(false)

            // Runs in viewModelScope, so authentication is tied to the view model's lifetime, not
            // the sheet's.
            viewModel.viewModelScope.launch {

                viewModel.authenticate(false, passCode)

            }

        }

    }

}
