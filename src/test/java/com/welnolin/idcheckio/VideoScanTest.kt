package com.welnolin.idcheckio

import com.google.protobuf.ByteString
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.Forceable
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** W5: after side 1 is scanned, a video scan of the document opens its session on the gateway and streams the core's video there. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSdkApi::class], instrumentedPackages = ["com.welnolin.android.sdkapi"])
class VideoScanTest {
    @Test
    fun videoOfTheDocumentIsStreamedToTheGateway() {
        val session = CaptureSession(IdcheckioView.Builder().docType(DocumentType.ID).scanBothSides(Forceable.DISABLED)
            .integrityCheck(IntegrityCheck(docLiveness = true)))
        try {
            session.view.startOnline()
            session.waitFor { session.answers.any { it.first == IdcheckioInteraction.UPDATE_CAMERA_LIST } }
            session.coreScans("recto")
            // The video scan step restarts the camera; the core then opens the stream and sends a fragment.
            session.waitFor { session.answers.count { it.first == IdcheckioInteraction.UPDATE_CAMERA_LIST } == 2 }
            Idcheckio.msgHandler.raiseMsg(EnumMsg.NETWORK_REQUEST, ZmqProtobuf.NetworkRequest.newBuilder().setKind(ZmqProtobuf.NetworkRequest.Kind.OPEN).build())
            session.waitFor { session.gateway!!.streams.isNotEmpty() }
            Idcheckio.msgHandler.raiseMsg(EnumMsg.NETWORK_MESSAGE, ZmqProtobuf.NetworkMessage.newBuilder().setData(ByteString.copyFromUtf8("fragment-1")).build())
            session.waitFor { session.gateway!!.streams.values.any { it.isNotEmpty() } }

            assertEquals(session.answers.toString(), listOf("fragment-1"), session.gateway!!.streams.values.single().map { it.utf8() })
        } finally {
            session.finish()
        }
    }
}
