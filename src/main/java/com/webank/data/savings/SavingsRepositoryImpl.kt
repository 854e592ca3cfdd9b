package com.webank.data.savings

// Page size used when loading savings timeline events
const val LIMIT_TIMELINE = 30
