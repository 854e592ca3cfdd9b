package com.webank.ui.acquisition.screen.onboarding.datareview
