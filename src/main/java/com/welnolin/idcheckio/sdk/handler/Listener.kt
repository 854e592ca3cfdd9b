/*
 * Pairs a sender with a flag that makes it the priority listener.
 */
package com.welnolin.idcheckio.sdk.handler

data class Listener(var listener: IAbstractMsgSender, var hasPriority: Boolean)
