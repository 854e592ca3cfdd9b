package com.webank.ui.credit.navigation
