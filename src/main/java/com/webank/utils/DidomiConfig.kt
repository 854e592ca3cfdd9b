package com.webank.utils

/** Settings of the consent SDK. */
class DidomiConfig(val apiKey: String = "YOUR_DIDOMI_API_KEY")
