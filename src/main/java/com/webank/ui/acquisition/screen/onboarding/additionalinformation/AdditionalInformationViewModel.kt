package com.webank.ui.acquisition.screen.onboarding.additionalinformation
