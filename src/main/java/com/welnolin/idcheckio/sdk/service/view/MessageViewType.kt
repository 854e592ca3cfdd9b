package com.welnolin.idcheckio.sdk.service.view

/** Where a message view is laid on the capture screen. */
enum class MessageViewType { TOP, MIDDLE }
