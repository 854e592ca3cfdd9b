/*
 * Defines the action string for the local finish broadcast sent by ErrorUtils.
 */
package com.welnolin.idcheckio.ips.utils

const val ACTION_FINISH = "ACTION_FINISH"
