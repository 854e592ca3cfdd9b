package com.welnolin.idcheckio.sdk.utils

import android.hardware.Camera
import androidx.annotation.RequiresApi
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.interfaces.camera.Size
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

object SizeUtils {

    /**
     * Returns the converted size from an Android Camera.size
     *
     * @param sizes the Android Camera.format to be converted
     * @return the converted size
     */
    fun convertToAXTSize(sizes: List<Camera.Size>): List<Size> {
        // maxOf throws NoSuchElementException on an empty list.
        val res = mutableListOf<Size>()
        // Keep the max resolution
        val maxResW = sizes.maxOf { it.width }
        val maxResH = sizes.maxOf { it.height }
        LoggingService.writeLog(this::class.java.simpleName, "convertToAXTSize() -> maxRes=${maxResW}x${maxResH}", EnumLogLevel.DEBUG)
        sizes.forEach {
            when {
                // Keeps the sizes that match the orientation of the overall maxima, which may come
                // from different entries. E.g. 1920x1080, 640x480 and 720x1280 give maxima
                // 1920x1280, so 720x1280 is dropped. Equal maxima keep every size.
                maxResW >= maxResH && it.width >= it.height -> res.add(Size(it))
                maxResH >= maxResW && it.height >= it.width -> res.add(Size(it))
            }
        }
        return res
    }

    /**
     * Returns the converted sizes from an Android util Size array
     *
     * @param outputSizes the Android Size array to be converted
     * @return the converted sizes
     */
    @RequiresApi
    fun convertToAXTSize(outputSizes: Array<android.util.Size>?): List<Size> {
        // Output sizes if empty (can not be determined)
        if (outputSizes == null) return listOf(Size(0, 0))

        // A null array yields a single 0x0 size, but an empty array still throws from maxOf.
        val res = mutableListOf<Size>()
        // Keep the max resolution
        val maxResW = outputSizes.maxOf { it.width }
        val maxResH = outputSizes.maxOf { it.height }
        LoggingService.writeLog(this::class.java.simpleName, "convertToAXTSize() -> maxRes=${maxResW}x${maxResH}", EnumLogLevel.DEBUG)
        outputSizes.forEach {
            when {
                maxResW >= maxResH && it.width >= it.height -> res.add(Size(it))
                maxResH >= maxResW && it.height >= it.width -> res.add(Size(it))
            }
        }
        return res
    }

    /**
     * Returns the converted Size from a Protobuf Size
     *
     * @param size the Protobuf Size to be converted
     * @return the converted Size
     */
    fun convertToAXTSize(size: ZmqProtobuf.Size): Size {
        return Size(size.w, size.h)
    }

    /**
     * Returns the converted protobuf Sizes from a Size list
     *
     * @param sizes the Sizes to be converted
     * @return the converted Sizes
     */
    fun convertToProtobufSize(sizes: List<Size>): List<ZmqProtobuf.Size> {
        val res = mutableListOf<ZmqProtobuf.Size>()
        sizes.forEach {
            res.add(ZmqProtobuf.Size.newBuilder().setH(it.height).setW(it.width).build())
        }
        return res
    }


    /**
     * This method transforms a camera size into a portrait format
     *
     * @param size the camera size from the AXTSDK size
     * @return a new AXTSDK size with the asked format
     */
    fun toPortrait(size: Size): Size {
        // Swaps the dimensions unconditionally: an already-portrait size comes back landscape, and
        // two calls restore the original.
        return Size(size.height, size.width)
    }
}
