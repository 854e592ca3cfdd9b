package com.dynatrace.android.sessionreplay.core.usecases.beacon
