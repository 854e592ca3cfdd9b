package com.dynatrace.android.sessionreplay.tracking.utils
