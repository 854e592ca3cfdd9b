/*
 * Nav-options callback that pops the back stack through the graph's start destination, and
 * PopUpToInclusive removes that entry too.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

internal class PopUpToStartDestination(
    private val navController: NavHostController
) : Lambda<Unit>(
    1
), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(

        builder: NavOptionsBuilder
    ) {
        val graph =
            navController.graph

        // The graph is read on each invoke, so it reflects the controller's current graph.
        val graphId =
            graph.findStartDestination().id

        builder.popUpTo(graphId, PopUpToInclusive)
    }

}
