/*
 * Models an offer's advantages as one plain list, or as basic advantages plus those gained by
 * upgrading or lost by downgrading.
 */
package com.webank.common_ui_compose.ui.screens.offer

sealed interface Advantages {
    data class Simple(val advantageList: List<AdvantageUIModel>) : Advantages

    data class Upgrade(
        val basicAdvantages: List<AdvantageUIModel>,
        val advantageToGain: List<AdvantageUIModel>,
    ) : Advantages

    data class Downgrade(
        val basicAdvantages: List<AdvantageUIModel>,
        val advantageToLose: List<AdvantageUIModel>,
    ) : Advantages
}
