/*
 * Kinds of CIS request: GET_TASK, START_LIVENESS or UNKNOWN.
 */
package com.welnolin.idcheckio.sdk.interfaces.cis

enum class CISEnum { GET_TASK, START_LIVENESS, UNKNOWN }
