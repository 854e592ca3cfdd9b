/*
 * Keeps listeners in registration order and refuses duplicates; a listener registered with
 * priority hides all the others from getListeners.
 */
package com.welnolin.idcheckio.sdk.handler

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

class MsgListeners {

	companion object {
		private const val TAG = "MsgListeners"
	}

	private val msgList: ArrayList<Listener> = arrayListOf()

	/**
	 * When several listeners have priority, only the first registered is returned; otherwise every
	 * listener is returned.
	 */
	fun getListeners() = if (msgList.find { it.hasPriority }?.listener != null) {
		listOf(msgList.find { it.hasPriority }!!.listener)
	} else {
		msgList.map { it.listener }
	}

	fun getMsgList() = msgList

	/**
	 * Duplicates are matched by equals on the sender, so registering it again, even with another
	 * priority, is only logged.
	 */
	fun registerListener(listener: IAbstractMsgSender, hasPriority: Boolean) {
		if (msgList.map { it.listener }.contains(listener)) {
			LoggingService.writeLog(TAG, "Trying to register a listener who already exists", EnumLogLevel.DEBUG)
		} else {
			msgList.add(Listener(listener, hasPriority))
		}
	}

	fun removeListener(listener: IAbstractMsgSender) {
		msgList.find { it.listener == listener }?.let { msgList.remove(it) }
	}
}
