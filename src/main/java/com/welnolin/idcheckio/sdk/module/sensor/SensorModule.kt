/*
 * Runs the device sensors as one module in the module lifecycle and reports to the message
 * handler, addressed by this object's toString(). Create builds the sensor service with this
 * module as its callback and, for liveness captures, also starts a brightness service. Connect
 * subscribes to broadcast and sensor messages, and start reports whether the sensor is supported.
 * START_SENSOR and STOP_SENSOR messages then switch the sensor, and each movement reading is
 * forwarded as a DeviceMotion message. Destroy stops both services.
 */
package com.welnolin.idcheckio.sdk.module.sensor

import android.content.Context

import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.brightness.BrightnessService
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.sensor.ISensorCallback
import com.welnolin.idcheckio.sdk.service.sensor.SensorService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

private const val TAG = "SensorModule"

/**
 * Sensor module
 *
 * @see AbstractModule
 */
class SensorModule(msgHandler: IMsgHandler, private val mContext: Context) : AbstractModule(msgHandler), IAbstractMsgSender,
    ISensorCallback {
    /**
     * Brightness service
     */
    private var brightnessService: BrightnessService? = null

    /**
     * Sensor service
     */
    private var sensorService: SensorService? = null

    init {
        LoggingService.writeLog(TAG, "Create Sensor Module", EnumLogLevel.INFO)
    }

    override fun createInModule() {
        sensorService = SensorService(mContext, this)
        // The brightness service exists only for LIVENESS captures; for other types it stays null
        // and the safe calls in destroyInModule skip it.
        if (captureParams.documentType == DocumentType.LIVENESS) {
            brightnessService = BrightnessService(mContext, msgHandler, toString())
            brightnessService?.start()
        }
    }

    /**
     * Send sensor parameters
     *
     */
    private fun sendSensorParameters() {
        // Comparing with true turns a null service into false, so if createInModule has not run
        // yet, the message reports the sensor as unavailable.
        val sensorParameters: ZmqProtobuf.SensorParameters = ZmqProtobuf.SensorParameters.newBuilder().setSensorAvailable(sensorService?.isSensorSupported == true).build()
        msgHandler.sendMessage(toString(), sensorParameters)
    }

    override fun connectInModule() {
        LoggingService.writeLog(TAG, "Connect Sensor Module", EnumLogLevel.INFO)
        // Listeners are added per message type, while disconnectInModule removes the EnumMsg lists
        // grouped under these same two types; the two pairs must name the same types.
        msgHandler.registerListenerForMsgType(this, MsgType.BROADCAST)
        msgHandler.registerListenerForMsgType(this, MsgType.SENSOR)
    }

    override fun disconnectInModule() {
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.BROADCAST))
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.SENSOR))
    }

    override fun startInModule() {
        sendSensorParameters()
    }

    override fun destroyInModule() {
        brightnessService?.stop()
        sensorService?.stopSensor()
    }

    override fun onMsg(msg: EnumMsg, data: Any?) {
        val logLevel = EnumLogLevel.DEBUG
        LoggingService.writeLog(TAG, "Receive Msg => " + msg.toString(), logLevel)
        when (msg) {
            EnumMsg.START_SENSOR -> {
                // A null service and a failed start both answer KO, so the sender gets a reply to
                // START_SENSOR in every case.
                if (sensorService?.startSensor() == true) {
                    msgHandler.sendCtrlMsgResponse(toString(), EnumMsg.START_SENSOR, ZmqProtobuf.Response.Status.OK)
                } else {
                    msgHandler.sendCtrlMsgResponse(toString(), EnumMsg.START_SENSOR, ZmqProtobuf.Response.Status.KO)
                }
            }
            // Unlike START_SENSOR, stopping sends no response, and with a null service it does
            // nothing.
            EnumMsg.STOP_SENSOR -> if (sensorService != null) {
                sensorService?.stopSensor()
            }
            else -> LoggingService.writeLog(TAG, "Unhandled msg: " + msg.toString(), logLevel)
        }
    }

    override val currentModule: EnumModule get() {
        return EnumModule.SENSOR
    }

    /**
     * SensorService calls this through ISensorCallback, and every reading is sent as its own
     * message with no filtering or batching.
     */
    override fun onMovement(x: Float, y: Float, z: Float) {
        val deviceMotion: ZmqProtobuf.DeviceMotion = ZmqProtobuf.DeviceMotion.newBuilder()
            .setX(x)
            .setY(y)
            .setZ(z)
            .build()
        msgHandler.sendMessage(toString(), deviceMotion)
    }
}
