package com.welnolin.idcheckio.sdk.bean

/** Capture step that is not a document type of its own. */
enum class DocumentStepType : IDocumentType { VIDEOIDSCAN }
