/*
 * Three states for loading dial territories; only a failure carries an error.
 */
package com.webank.ui.acquisition.screen.editphonenumber

sealed interface DialTerritoriesState {

    object Loading : DialTerritoriesState

    object Loaded : DialTerritoriesState

    data class Failure(val error: com.webank.core.model.Error) : DialTerritoriesState
}
