package com.welnolin.idcheckio.sdk.handler

import com.welnolin.idcheckio.sdk.bean.message.EnumMsg

/**
 * Interface That defines what are props an object sending msg to others has to follow
 */
interface IAbstractMsgSender {
	/**
	 * Receives one message; data may be null when the message carries no payload.
	 */
	fun onMsg(msg: EnumMsg, data: Any?)
}
