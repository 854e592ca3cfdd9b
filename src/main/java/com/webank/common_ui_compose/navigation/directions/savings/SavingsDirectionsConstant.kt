package com.webank.common_ui_compose.navigation.directions.savings
