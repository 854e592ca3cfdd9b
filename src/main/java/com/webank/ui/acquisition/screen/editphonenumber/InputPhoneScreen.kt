/*
 * Collects a phone number and its country dial code. The stateful InputPhoneScreen fires the
 * launch tracking, asks the view model to load phone data, and then switches on the dial
 * territories state: a loading view, the stateless screen once loaded, or a hand-off of the
 * failure to onError. The stateless overload wraps DefaultContent in a modal bottom sheet. Tapping
 * the area-code dropdown hides the keyboard and opens CountryAreaCodesSheet, whose chosen index
 * goes to setSelectedCountryIndex. Typed digits go to setPhoneNumber and come back through
 * uiState, which decides whether the continue button is enabled.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.CountryPrefixInfo
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.bottomsheet.SingleSelectionListBottomSheetContainer
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.input.textFieldCore
import com.webank.design_system.component.selection.DropDownTextField
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import com.webank.core.model.Error
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Suppress("LongParameterList", "LongMethod")
fun InputPhoneScreen(
  viewModel: InputPhoneViewModel,
  title: String,
  subtitle: String? = null,
  buttonText: String,
  topBar: @Composable () -> Unit,
  trackOnLaunchEvent: () -> Unit,
  trackBackEvent: () -> Unit,
  onNavigateBack: (() -> Unit)? = null,
  onError: (Error) -> Unit,
  onContinue: (
    phoneNumberWithCountry: String,
    countryAreaCode: CountryPrefixInfo) -> Unit
) {
  // The key is a constant, so this runs once each time the screen enters composition and not on
  // recomposition; the tracking call always precedes the data request.
  LaunchedEffect(true) {
    trackOnLaunchEvent()
    viewModel.retrievePhoneUiInformation()
  }

  // The back handler is only registered when a callback is given, so without one the back press
  // falls through to whatever other handling exists.
  if (onNavigateBack != null) {
    BackHandler {
      trackBackEvent()
      onNavigateBack()
    }
  }

  // Collection pauses while the lifecycle is below STARTED, so state emitted in the background is
  // picked up on return.
  val uiState by viewModel.uiModelState.collectAsStateWithLifecycle()
  val dialTerritoriesState by viewModel.dialTerritoriesState.collectAsStateWithLifecycle()

  // The else branch absorbs any other state and renders nothing.
  when (dialTerritoriesState) {
    DialTerritoriesState.Loading -> {
      LoadingView(visible = true)
    }

    DialTerritoriesState.Loaded -> {
      InputPhoneScreen(
        title = title,
        subtitle = subtitle,
        buttonText = buttonText,
        topBar = topBar,
        state = uiState,
        setSelectedCountryIndex = { viewModel.selectCountry(it) },
        setPhoneNumber = { viewModel.updatePhoneNumber(it) },
        onContinue = onContinue
      )
    }

    is DialTerritoriesState.Failure -> {
      // Keyed on Unit, so onError fires once per entry into the Failure branch instead of on every
      // recomposition. The explicit cast is needed because a delegated property cannot be
      // smart-cast.
      LaunchedEffect(Unit) {
        onError((dialTerritoriesState as DialTerritoriesState.Failure).error)
      }
    }
    else -> Unit
  }
}

@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Suppress("LongParameterList")
fun InputPhoneScreen(
  title: String,
  subtitle: String?,
  buttonText: String,
  topBar: @Composable () -> Unit,
  state: InputPhoneUiModel,
  setSelectedCountryIndex: (position: Int) -> Unit,
  setPhoneNumber: (phoneNumber: String) -> Unit,
  onContinue: (
    phoneNumberWithCountry: String,
    countryAreaCode: CountryPrefixInfo) -> Unit
) {
  // With half-expanded skipped, the sheet moves straight between hidden and fully expanded.
  val bottomSheetModalState = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Hidden,
    skipHalfExpanded = true
  )
  // Saveable, so an open country list survives configuration changes. Until the dropdown is first
  // tapped, the sheet holds only a spacer and the list is not composed.
  var showCountryAreaCodesModal by rememberSaveable { mutableStateOf(false) }

  val coroutineScope = rememberCoroutineScope()
  val keyboard = LocalSoftwareKeyboardController.current

  val bottomSheetRadius = Shapes.topRoundedShape

  ModalBottomSheetLayout(
    sheetContent = {
      if (showCountryAreaCodesModal) {
        CountryAreaCodesSheet(
          model = state,
          onValueChange = setSelectedCountryIndex,
        ) {
          // hide() suspends while it animates, so it must run in the remembered scope rather than
          // directly in the callback.
          coroutineScope.launch { bottomSheetModalState.hide() }
        }
      } else {
        Spacer(modifier = Modifier.height(BFBTheme.dimens.screenPadding))
      }
    },
    sheetState = bottomSheetModalState,
    sheetShape = bottomSheetRadius,
    sheetElevation = 8.dp
  ) {
    Scaffold(
      topBar = topBar,
      bottomBar = {},
      backgroundColor = BFBTheme.colors.background
    ) {
      // The onDismiss lambda here opens the sheet. The keyboard is hidden first so it does not
      // cover the sheet, and the flag is set in the same pass so the list content is in place as
      // the sheet animates in.
      DefaultContent(
        title = title,
        subtitle = subtitle,
        buttonText = buttonText,
        model = state,
        onCountrySelected = onContinue,
        onPhoneNumberChange = setPhoneNumber,
        onDismiss = {
          keyboard?.hide()
          coroutineScope.launch { bottomSheetModalState.show() }
          showCountryAreaCodesModal = true
        }
      )
    }
  }
}

// Phone number text field backed by the given state.
@Composable
@ExperimentalComposeUiApi
private fun PhoneInputComponent(
  modifier: Modifier,
  label: String,
  phoneNumberState: MutableState<String>,
  onValueChange: (String) -> Unit,
  onClick: () -> Unit,
  isError: Boolean = false
) {
  // onClick is fired only when the field gains focus, not when it loses it.
  textFieldCore(
    textValue = phoneNumberState,
    keyboardType = KeyboardType.Phone,
    modifier = modifier,
    label = label,
    isError = isError,
    onValueChange = onValueChange,
    onFocusChange = { focused -> if (focused) onClick() }
  )
}

/**
 * Labels are built in the same order as model.dialTerritories, so the reported index is the
 * territory's index; for example, a dialCode of 33 is shown as "+33". A selection reports the
 * index and then closes the sheet, while closing only hides it.
 */
@Composable
private fun CountryAreaCodesSheet(
  model: InputPhoneUiModel,
  onValueChange: (index: Int) -> Unit,
  onDismiss: () -> Unit
) {
  val title = stringResource(R.string.id_verification_input_phone_screen_code_placeholder)
  SingleSelectionListBottomSheetContainer(
    title = title,
    values = model.dialTerritories.map { territory -> "+${territory.dialCode}" },
    initialIndex = model.countryPhoneIndex,
    onSelectionChanged = { index, _ ->
      onValueChange(index)
      onDismiss()
    },
    onClose = { onDismiss() }
  )
}

@Composable
internal fun DefaultContent(
  title: String,
  subtitle: String?,
  buttonText: String,
  model: InputPhoneUiModel,
  onPhoneNumberChange: (phoneNumber: String) -> Unit,
  onCountrySelected: (
    phoneNumberWithCountry: String,
    countryAreaCode: CountryPrefixInfo) -> Unit,
  onDismiss: () -> Unit
) {
  // Keyed on model.phoneNumber, so whenever the view model's number changes, the local field state
  // is recreated from it. For example, if the model moves from "" to "0612", the field shows
  // "0612".
  val phoneNumberValue = rememberSaveable(model.phoneNumber) {
    mutableStateOf(model.phoneNumber)
  }
  // The scroll comes before the padding and IME insets, so the padded content scrolls and stays
  // above the keyboard and navigation bar.
  Column(
    Modifier.background(BFBTheme.colors.background, RectangleShape)
      .fillMaxSize().verticalScroll(rememberScrollState())
      .padding(BFBTheme.dimens.screenPadding).navigationBarsPadding().imePadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      text = title,
      color = BFBTheme.colors.textPrimary,
      style = BFBTheme.typography.titleStyle,
      modifier = Modifier.padding(top = BFBTheme.dimens.titleTopPadding)
    )
    // The subtitle row is left out entirely when no subtitle is given.
    subtitle?.let {
      Text(
        text = subtitle,
        color = BFBTheme.colors.textSecondary,
        style = BFBTheme.typography.subtitleStyle,
        modifier = Modifier.padding(top = BFBTheme.dimens.subtitleTopPadding)
      )
    }
    // When no area value is set, the dropdown shows an empty selection instead of null.
    DropDownTextField(
      modifier = Modifier.wrapContentWidth().padding(top = BFBTheme.dimens.areaCodeTopPadding),
      placeholder = "",
      label = stringResource(R.string.id_verification_input_phone_screen_code_placeholder),
      currentSelection = model.phoneNumberAreaValue ?: "",
      onClick = onDismiss
    )
    // Gaining focus clears only the local text. onPhoneNumberChange is not called, so the model
    // keeps its previous number until the user types.
    PhoneInputComponent(
      modifier = Modifier.padding(top = BFBTheme.dimens.phoneNumberTopPadding).fillMaxWidth(),
      label = stringResource(R.string.id_verification_input_phone_screen_phone_number_placeholder),
      phoneNumberState = phoneNumberValue,
      onValueChange = onPhoneNumberChange,
      onClick = { phoneNumberValue.value = "" },
      isError = model.isPhoneNumberValid == InputFieldStatus.INVALID
    )
    // Fades and expands in only while the status is INVALID, and shrinks away otherwise.
    AnimatedVisibility(
      visible = model.isPhoneNumberValid == InputFieldStatus.INVALID,
      enter = fadeIn() + expandVertically(),
      exit = fadeOut() + shrinkVertically()
    ) {
      Text("")
    }
    // The weight takes the remaining column height, and BottomCenter places the button at its
    // bottom. The button is enabled only for VALID, and on click it sends the model's number and
    // selected country rather than the local field text.
    PrimaryButton(
      modifier = Modifier.weight(1f).wrapContentSize(Alignment.BottomCenter),
      text = buttonText,
      enabled = model.isPhoneNumberValid == InputFieldStatus.VALID,
      onClick = { onCountrySelected(model.phoneNumber, model.selectedCountry) }
    )
  }
}
