package com.welnolin.idcheckio.sdk.interfaces.result

/** A field of a read document. */
interface IField
