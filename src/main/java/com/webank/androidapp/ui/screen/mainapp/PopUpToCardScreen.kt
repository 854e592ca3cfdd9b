/*
 * Shared nav-options callback that pops the entries above the card screen route; without
 * inclusive, that card screen entry stays.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

internal object PopUpToCardScreen : Lambda<Unit>(
    1
), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(

        builder: NavOptionsBuilder
    ) {
        builder.popUpTo(

            "card_screen_route/{card_id_was_block}"
        )

    }

}
