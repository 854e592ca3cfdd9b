package com.webank.ui.acquisition.screen.onboarding.datareview.models

/** Validation state of a form field: untouched, valid or invalid. */
enum class FormInputState { DEFAULT, VALID, INVALID }
