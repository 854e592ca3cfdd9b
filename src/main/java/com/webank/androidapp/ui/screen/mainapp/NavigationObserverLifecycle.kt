package com.webank.androidapp.ui.screen.mainapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import com.webank.common_ui_compose.navigation.Navigator

suspend fun observeNavigation(
    owner: LifecycleOwner,
    navigator: Navigator,
    navController: NavHostController
) {
    // Collects navigation commands only while the owner is at least started.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Suspends until the owner is destroyed, cancelling collection on each stop and restarting
        // it on each start.
        collectNavigationCommands(navigator, navController)
    }
}
