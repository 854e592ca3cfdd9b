package com.webank.common_ui_compose.theme
