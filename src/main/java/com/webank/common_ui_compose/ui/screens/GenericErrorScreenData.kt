/*
 * A singleton Screen value whose route string is "error_page_route".
 */
package com.webank.common_ui_compose.ui.screens

import com.webank.common_ui_compose.model.Screen

object GenericErrorScreenData :
    Screen("error_page_route")
