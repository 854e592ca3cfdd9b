/*
 * Draws the app's animated bottom navigation bar and decides when it is shown. BottomBarVisibility
 * reads the current back stack route and writes true or false into a shared MutableState, which
 * BottomBar reads to fade itself in or out, so the caller must pass the same state object to both.
 * BottomBar also writes a background color into a second shared state on each recomposition.
 * Tapping an item navigates first and then reports the route through onNavigationClick.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.advancedShadow

/**
 * Items come from navigationItems, and each one's selected state is recomputed from the live back
 * stack whenever the destination changes.
 */
@Composable
fun BottomBar(
    navController: NavController,
    visibilityState: MutableState<Boolean>,
    backgroundColor: MutableState<Color>,
    onNavigationClick: (String) -> Unit
) {
    val cornerRadius = BFBTheme.radius.bottomBar

    AnimatedVisibility(
        visible = visibilityState.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        NavigationBar(
            modifier = Modifier
                .advancedShadow(
                    BFBTheme.shadows.bottomBar,
                    cornerRadius
                )
                .graphicsLayer {
                    // Only the top corners are rounded, so the bar sits flush with the bottom edge
                    // of the screen.
                    shape =
                        RoundedCornerShape(
                            topStart = cornerRadius,
                            topEnd = cornerRadius,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    // Without clip the shape would not trim the drawn content, and the container
                    // color would still show square top corners.
                    clip = true
                },
            containerColor = BFBTheme.colors.bottomBarBackground,
        ) {
            val currentDestination = navController.currentBackStackEntryAsState().value?.destination
            val currentRoute = currentDestination?.route

            // The first item's route gets primaryScreenBackground, while any other route, or null
            // before any destination exists, gets screenBackground. first() throws if
            // navigationItems is empty.
            val bgColor = if (currentRoute == navigationItems.first().route) {
                BFBTheme.colors.primaryScreenBackground
            } else {
                BFBTheme.colors.screenBackground
            }

            // This is written during composition so the hosting screen can match its background to
            // the current tab.
            backgroundColor.value = bgColor

            navigationItems.forEach { data ->
                val isSelected = currentDestination?.hierarchy?.any {
                    it.route == data.route
                } ?: false
                val icon = if (!isSelected) data.defaultIcon else data.selectedIcon
                var labelColor = if (!isSelected) BFBTheme.colors.navigationItemUnselected else BFBTheme.colors.navigationItemSelected
                // Disabled items are not rendered at all, so the bar shows only the enabled
                // entries.
                if (data.enabled)
                    BottomNavigationItem(
                        selected = isSelected,
                        onClick = {
                            navController.navigate(data.route) {
                                // This stops a second copy of the same tab from being stacked when
                                // it is tapped again.
                                launchSingleTop = true
                                restoreState = true
                                // Popping up to the start destination inclusively clears the whole
                                // back stack, leaving only the tapped tab on it.
                                popUpTo(navController.graph.findStartDestination().id) {
                                    inclusive = true
                                }
                            }
                            onNavigationClick(data.route)
                        },
                        icon = {
                            Icon(
                                painter = painterResource(id = icon),
                                contentDescription = null,
                                modifier = Modifier.padding(BFBTheme.spacing.iconPadding),
                            )
                        },
                        label = {
                            Text(
                                text = stringResource(id = data.title),
                                style = BFBTheme.typography.navigationLabel.copy(
                                    color = labelColor
                                ),
                                textAlign = TextAlign.Center
                            )
                        },
                        modifier = Modifier.offset(
                            y = -BFBTheme.spacing.itemOffset
                        ),
                        selectedContentColor = BFBTheme.colors.bottomBarSelectedContent,
                        unselectedContentColor = BFBTheme.colors.navigationItemUnselected
                    )
            }
        }
    }
}

@Composable
fun BottomBarVisibility(navController: NavController, bottomBarState: MutableState<Boolean>) {
    // Only these four routes show the bar. Any other route hides it, and so does null when there
    // is no back stack entry yet. For example, reaching "savings_screen_route" sets true.
    when (navController.currentBackStackEntryAsState().value?.destination?.route) {
        "account_screen_route",
        "savings_screen_route",
        "credit_insurance_home_route",
        "payment_dashboard_screen_route",
            -> {
            bottomBarState.value = true
        }

        else -> {
            bottomBarState.value = false
        }
    }
}
