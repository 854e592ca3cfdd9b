package com.welnolin.idcheckio.sdk.service.view.mvi.state

enum class DialogType { INFO, WARNING, ERROR }
