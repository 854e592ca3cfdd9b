package com.welnolin.idcheckio.ips.startIps

/**
 * Log tag, private so that only this file uses it.
 */
private const val TAG = "StartIpsViewModel"
