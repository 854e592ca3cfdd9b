/*
 * Builds the security-questions registration screen body as a composable function object that
 * takes scaffold padding. Each composition creates three handlers and passes them, with the answer
 * and submit states, to DefaultContent. Editing an answer stores the trimmed text in the view
 * model and refreshes submit enablement. Picking a question list publishes the items and index to
 * the shared LiveData and MutableState, then opens the bottom sheet. Submit, only when the view
 * model reports a valid form, builds three SecurityQuestion entries, tracks an analytics event and
 * sets codeSentEvent.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.MutableLiveData
import com.webank.analytics.core.model.event.RegistrationEventTag
import com.webank.domain.authentication.core.model.SecurityQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(
    androidx.compose.material.ExperimentalMaterialApi::class
)
internal class SecurityQuestionsContent(
    private val answer1State: State<String?>,
    private val answer2State: State<String?>,
    private val answer3State: State<String?>,
    private val submitEnabledState: State<Boolean?>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: RegistrationViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val items: MutableLiveData<List<String>>,
    private val selectedIndex: MutableState<Int>,
    private val sheetState: ModalBottomSheetState
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        innerPadding: PaddingValues
    ) {
        // Hiding the keyboard is launched, so the checks and writes below run straight away in the
        // click; for example, a selectedIndex of 2 gives id "3", and the answers come from
        // firstName, lastName and dateOfBirth in that order.
        val onSubmitClick = {
            coroutineScope.launch { keyboardController?.hide() }
            if (viewModel.formValid.value == true) {
                // Question ids are 1-based; an unselected question (null) maps to "0"
                viewModel.securityQuestions = listOf(
                    SecurityQuestion(
                        ((viewModel.selectedIndex.value ?: -1) + 1).toString(),
                        viewModel.firstName
                    ),
                    SecurityQuestion(
                        ((viewModel.dayField.value ?: -1) + 1).toString(),
                        viewModel.lastName
                    ),
                    SecurityQuestion(
                        ((viewModel.monthField.value ?: -1) + 1).toString(),
                        viewModel.dateOfBirth
                    )
                )
                // The event receives the raw 0-based selections, nulls included, not the 1-based
                // ids built above.
                viewModel.trackEvent(
                    RegistrationEventTag.ActionSecurityQuestions(
                        listOf(
                            viewModel.selectedIndex.value,
                            viewModel.dayField.value,
                            viewModel.monthField.value
                        )
                    ),
                    null
                )
                // Only reached when formValid is true; an invalid form leaves securityQuestions
                // and this flag unchanged.
                viewModel.codeSentEvent.value = true
            }
        }
        // The lambda parameters shadow the constructor fields, so this. is needed to write the
        // shared LiveData and MutableState.
        val onItemsSelected: (List<String>, Int) -> Unit = { items: List<String>, selectedIndex: Int ->
            this.items.value = items
            this.selectedIndex.value = selectedIndex
            coroutineScope.launch {
                // Runs before the suspending sheet show, so the keyboard goes away without waiting
                // for the sheet animation.
                keyboardController?.hide()
                sheetState.show()
            }
        }
        // Answer numbers are 1-based; any other i stores nothing but still refreshes submit
        // enablement.
        val onAnswerChanged = { i: Int, response: String ->
            when (i) {
                1 -> viewModel.firstName = response.trim()
                2 -> viewModel.lastName = response.trim()
                3 -> viewModel.dateOfBirth = response.trim()
            }
            viewModel.updateSubmitEnabled()
        }
        // Only the bottom inset of the scaffold padding is applied here.
        Box(Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            DefaultContent(
                answer1State,
                answer2State,
                answer3State,
                submitEnabledState,
                onSubmitClick,
                onItemsSelected,
                onAnswerChanged
            )
        }
    }
}
