package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.Composable

import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType

/**
 * Clase que vuelve a componer el contenido del bottom sheet para la selección de países.
 *
 * Esta clase implementa un tipo de función @Composable y delega en [SheetContent]
 * con los mismos argumentos.
 *
 * @param addressFormState Estado actual del formulario de dirección
 * @param countries Lista de países disponibles para selección
 * @param selectionType Tipo de país que se está seleccionando
 * @param onCountrySelected Callback que se invoca cuando se selecciona un país
 * @param onDismiss Callback que se invoca para cerrar el bottom sheet
 */
class SheetContentSheet5(
    private val addressFormState: AddressFormState,
    private val countries: List<Country>,
    private val selectionType: CountrySelectionType,
    private val onCountrySelected: (Country, CountrySelectionType) -> Unit,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so their order must match SheetContent's parameters; all
        // values are fixed at construction, so new state or countries need a new instance.
        SheetContent(addressFormState,
            countries,
            selectionType,
            onCountrySelected,
            onDismiss)
    }
}
