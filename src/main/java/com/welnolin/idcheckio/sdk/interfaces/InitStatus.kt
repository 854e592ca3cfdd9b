/*
 * SDK initialisation stages, including stopping and waiting for a restart.
 */
package com.welnolin.idcheckio.sdk.interfaces

enum class InitStatus { NOT_STARTED, PENDING, SUCCESS, STOPPING, WAITING_FOR_RESTART }
