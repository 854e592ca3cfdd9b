package com.webank.design_system.component.display

/** The states of a title and its subline. */
enum class TitleAndSublineState { INACTIVE, DISABLED }
