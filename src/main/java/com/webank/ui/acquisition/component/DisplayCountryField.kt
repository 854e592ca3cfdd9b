package com.webank.ui.acquisition.component

/** Which text of a country a picker or card shows. */
enum class DisplayCountryField { CountryName, Nationality }
