package com.dynatrace.android.sessionreplay.model
