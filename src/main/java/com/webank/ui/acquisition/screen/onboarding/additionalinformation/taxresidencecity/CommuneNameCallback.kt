/*
 * Adapts a String handler into a Commune callback that passes on only the commune's name.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import com.webank.repo.acquisition.geogov.models.Commune

internal fun interface CommuneNameCallback : (Commune) -> Unit

internal fun CommuneNameCallback(onSelected: (String) -> Unit) = CommuneNameCallback { commune ->
    onSelected(commune.name)
}
