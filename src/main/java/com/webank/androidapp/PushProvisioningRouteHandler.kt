/*
 * Navigates to the failure or the success push provisioning result screen when given exactly that
 * route string. Any other route is ignored and leaves navigation unchanged.
 */
package com.webank.androidapp

import androidx.navigation.NavHostController

class PushProvisioningRouteHandler(

    private val navController: NavHostController

) : (String) -> Unit {

    override fun invoke(route: String) {

        if (route == "failure_push_provisioning_result_route") {

            navController.navigate("failure_push_provisioning_result_route")

        } else if (route == "success_push_provisioning_result_route") {

            navController.navigate("success_push_provisioning_result_route")

        }

    }

}
