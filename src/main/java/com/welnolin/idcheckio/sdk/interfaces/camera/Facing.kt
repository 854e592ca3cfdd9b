/*
 * Which way a camera faces: front, back or external.
 */
package com.welnolin.idcheckio.sdk.interfaces.camera

enum class Facing { FRONT, BACK, EXTERNAL }
