package com.dynatrace.android.sessionreplay.core

object EspressoIdlingResource {
}
