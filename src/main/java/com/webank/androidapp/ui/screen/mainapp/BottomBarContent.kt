/*
 * Supplies the bottom navigation bar as a callable composable object. When it is invoked, it
 * renders BottomBar with the given visibility and color states, and on each navigation click it
 * rewrites the shared title state from the clicked route.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.bforbank.android.R

class BottomBarContent(
    private val navController: NavHostController,
    private val isVisible: MutableState<Boolean>,
    private val barColor: MutableState<Color>,
    private val activity: FragmentActivity?,
    private val title: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        BottomBar(
            navController = navController,
            visibilityState = isVisible,
            backgroundColor = barColor,
            onNavigationClick = { route: String ->
                if (activity != null) {
                    // The clicked route string is matched exactly against three known routes and
                    // turned into a string resource. For example, "savings_screen_route" yields
                    // the text of savings_dashboard_toolbar_title.
                    val result = when (route) {
                        "payment_dashboard_screen_route" -> {
                            activity.getString(R.string.payment_dashboard_toolbar_title)
                        }
                        "savings_screen_route" -> {
                            activity.getString(R.string.savings_dashboard_toolbar_title)
                        }
                        "credit_insurance_route" -> {
                            activity.getString(R.string.credit_list_screen_title)
                        }
                        else -> {
                            // Any unmatched route sets an empty title rather than keeping the
                            // previous one.
                            String()
                        }
                    }
                    // The title is written only when an activity was supplied. With a null
                    // activity, clicks still reach BottomBar but the title stays unchanged.
                    title.value = result
                }
            }
        )
    }
}
