package com.webank.ui.savings

object SavingDynamicContent {
    // Icon references of the subscription steps, as the wording files name them
    enum class IconRef(val icon: String) {
        SQUARED_ONE("squared_one"),
        SQUARED_TWO("squared_two"),
        SQUARED_THREE("squared_three"),
    }
}
