package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp
