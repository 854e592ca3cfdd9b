package com.webank.analytics.core.model

/** The analytics trackers that consent turns on or off; AnalyticsConfigImpl reads the ordinals. */
enum class Tracker { PIANO, ADJUST, CONTENT_SQUARE }
