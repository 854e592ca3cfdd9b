package com.welnolin.idcheckio.sdk.bean

/** A kind of capture: a document type, or a step that is not a document type of its own. */
interface IDocumentType
