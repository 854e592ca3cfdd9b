/*
 * Marker type with no members that bounds the autocomplete item type; it is marked @Stable for
 * Compose.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar

import androidx.compose.runtime.Stable

@Stable
interface AutoCompleteEntity
