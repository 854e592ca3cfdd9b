package com.welnolin.idcheckio.ips.presentation.id

/** What the pages of the ID presentation can ask of their screen. */
interface IdAdapterCallback {
    fun onButtonClicked()
    fun onChangePageTriggered(position: Int)
}
