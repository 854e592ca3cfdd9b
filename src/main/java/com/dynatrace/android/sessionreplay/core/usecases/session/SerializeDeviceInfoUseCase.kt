/*
 * Builds the device info payload for a session as a nested map of an agent version string and a
 * resolution entry. The static serialize function in the companion does the work, so Java callers
 * can use it without creating an instance.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.Session

class SerializeDeviceInfoUseCase : UseCase<SerializeDeviceInfoUseCase.Params, Map<String, Any?>> {

    class Params(val session: Session) : UseCase.Params()

    companion object {
        /**
         * Builds the device info payload: agent version and screen resolution of the session.
         */
        @JvmStatic
        fun serialize(params: Params): Map<String, Any?> {
            val session = params.session
            // The scale is always 1. For example, a session with deviceWidth 1080 and deviceHeight
            // 2400 gives {width=1080, height=2400, scale=1}.
            val resolutionMap =
                mapOf(
                    "width" to session.deviceWidth,
                    "height" to session.deviceHeight,
                    "scale" to 1
                )
            // The resolution map is nested under "device" and sits beside the constant agent
            // version string.
            return mapOf(
                "agentVersion" to "8.279.1.1002",
                "device" to mapOf("resolution" to resolutionMap),
            )
        }
    }
}
