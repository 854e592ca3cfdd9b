package com.welnolin.idcheckio.ips.startIps

/** The consent boxes of the IPS start screen. */
enum class CheckType { DATA_PRIVACY, IMPROVE_SERVICES }
