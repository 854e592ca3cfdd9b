package com.webank.ui.acquisition.screen.onboarding.registration.models

/** Validation state of an input field: untouched, valid or invalid. */
enum class InputFieldStatus { DEFAULT, VALID, INVALID }
