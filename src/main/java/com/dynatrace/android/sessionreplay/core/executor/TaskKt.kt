package com.dynatrace.android.sessionreplay.core.executor
