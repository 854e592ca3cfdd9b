package com.webank.design_system.component.display

/** The states of a feed message. */
enum class FeedMessageState { INACTIVE, DISABLED }
