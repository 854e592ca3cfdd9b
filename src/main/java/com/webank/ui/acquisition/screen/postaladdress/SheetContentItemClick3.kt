package com.webank.ui.acquisition.screen.postaladdress

/**
 * Clase para manejar el evento de clic del bottom sheet.
 * Esta clase implementa la interfaz () -> Unit, lo que significa que puede ser usada
 * como una función que no recibe parámetros y no retorna ningún valor.
 *
 * @param onClick La función lambda que se ejecuta al hacer clic
 */
class SheetContentItemClick3(
    private val onClick: () -> Unit
) : () -> Unit {
    /**
     * Runs onClick on every call, so a repeated click runs it again.
     */
    override fun invoke() {
        onClick()
    }
}
