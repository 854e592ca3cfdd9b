/*
 * Holds one fixed set of arguments for PostalAndResidentialAddressContent so that exactly the same
 * call can be repeated. Because every field is set at construction, a replay shows the formState
 * and suggestions captured then, not any newer ones. To show changed data, build a new instance.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.webank.repo.acquisition.applicant.model.AddressesSuggestions
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormValues
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType

/** Recomposes the address content with the arguments it was first called with. */
internal class PostalAndResidentialAddressContentRestart(
  private val onContinue: () -> Unit,
  private val content: @Composable (Modifier) -> Unit,
  private val formState: AddressFormState,
  private val onFormChange: (AddressFormValues) -> Unit,
  private val onCountrySelected: (CountrySelectionType) -> Unit,
  private val onQueryChange: (String) -> Unit,
  private val onClearInput: () -> Unit,
  private val onRetry: () -> Unit,
  private val suggestions: List<AddressesSuggestions>,
  private val onCountryChosen: (Country) -> Unit,
) {
  /**
   * Arguments are forwarded in constructor order, so adding a parameter means updating both this
   * call and the constructor.
   */
  @Composable
  operator fun invoke() = PostalAndResidentialAddressContent(
    onContinue,
    content,
    formState,
    onFormChange,
    onCountrySelected,
    onQueryChange,
    onClearInput,
    onRetry,
    suggestions,
    onCountryChosen,
  )
}
