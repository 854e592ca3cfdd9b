package com.webank.analytics.core.model

/** The identified user, by the id that the analytics trackers hash. */
data class User(val userId: String)
