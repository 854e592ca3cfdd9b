package com.welnolin.idcheckio.sdk.bean

/** Whether a codeline must be read on a side; names match the native DataRequirement. */
enum class DataRequirement { DISABLED, ANY, DECODED, VALID }
