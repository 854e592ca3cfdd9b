package com.dynatrace.android.sessionreplay.data.utils

internal object Constants
