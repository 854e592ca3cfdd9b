package com.webank.ui.acquisition.screen.onboarding.additionalinformation.models

/** Which address a picked country is for. */
enum class CountrySelectionType { RESIDENTIAL, POSTAL }
