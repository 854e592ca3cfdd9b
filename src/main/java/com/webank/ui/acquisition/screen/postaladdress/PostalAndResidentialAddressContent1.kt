/*
 * Lays out the address screen as one vertically scrolling column. The caller's content comes
 * first, followed by an inner column holding the address form, a flexible spacer and the continue
 * button. Form edits, country picks, query changes, retries and suggestion choices all pass
 * straight through to AddressForm. Only the keyboard handling and the button's enabled state are
 * decided here. The same scrollState drives this column's scrolling and is also handed to the
 * form.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.applicant.model.AddressesSuggestions
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormValues
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState

/** Scrollable body of the postal and residential address screen: header, address form and continue button. */
internal class PostalAndResidentialAddressContentBody(
  private val scrollState: ScrollState,
  private val content: @Composable (Modifier) -> Unit,
  private val formState: AddressFormState,
  private val keyboardController: SoftwareKeyboardController?,
  private val onFormChange: (AddressFormValues) -> Unit,
  private val onCountrySelected: (CountrySelectionType) -> Unit,
  private val onQueryChange: (String) -> Unit,
  private val onClearInput: () -> Unit,
  private val onRetry: () -> Unit,
  private val suggestions: List<AddressesSuggestions>,
  private val onCountryChosen: (Country) -> Unit,
  private val onContinue: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    val fillMaxSize: Modifier = Modifier.fillMaxSize(1.0F)
    val verticalScroll: Modifier = fillMaxSize.verticalScroll(scrollState)
    // The insets padding comes after verticalScroll, so it pads the scrolled content itself,
    // keeping it clear of system bars, cutouts and the keyboard.
    val insetsPadding: Modifier = verticalScroll.safeDrawingPadding().imePadding()
    val top: Arrangement.Vertical = Arrangement.Top
    val start: Alignment.Horizontal = Alignment.Start
    Column(insetsPadding, top, start) {
      // The bottom section spacing separates the caller's content from the form below it.
      content(Modifier.padding(bottom = BFBTheme.spacing.sectionSpacing))
      val alignment: Alignment.Horizontal = Alignment.CenterHorizontally
      Column(Modifier.fillMaxSize(1.0F), Arrangement.SpaceBetween, alignment) {
        // Keying remember on the controller keeps one lambda instance across recompositions and
        // builds a new one only when the controller changes. A null controller makes hiding do
        // nothing.
        val hideKeyboard: () -> Unit = remember(keyboardController) {
          { keyboardController?.hide() }
        }
        // The wrapper is rebuilt only when a different onFormChange arrives, so AddressForm keeps
        // receiving the same lambda between recompositions.
        val onValuesChange: (AddressFormValues) -> Unit = remember(onFormChange) {
          { values: AddressFormValues -> onFormChange(values) }
        }
        // AddressForm receives the same scrollState that scrolls the outer column.
        AddressForm(
          Modifier,
          formState,
          hideKeyboard,
          onValuesChange,
          onCountrySelected,
          onQueryChange,
          onClearInput,
          onRetry,
          suggestions,
          scrollState,
          onCountryChosen,
        )
        // The weighted spacer takes whatever height the inner column has left after the form,
        // which places the button below that space.
        Spacer(Modifier.weight(1.0F, true))
        val buttonModifier: Modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
          .padding(top = BFBTheme.spacing.sectionSpacing)
        // Only the VALID input state enables the button; every other state leaves it disabled.
        val enabled: Boolean = formState.formInputState == FormInputState.VALID
        val text: String = stringResource(R.string.common_continue)
        // Keying on both values rebuilds the handler whenever either one changes, so a click
        // always calls the latest onContinue.
        val onClick: () -> Unit = remember(keyboardController, onContinue) {
          {
            // Hide the keyboard before moving on
            keyboardController?.hide()
            // Because this runs after hide, the keyboard is already dismissed before the next step
            // starts.
            onContinue()
          }
        }
        PrimaryButton(modifier = buttonModifier, text = text, onClick = onClick, enabled = enabled)
      }
    }
  }
}
