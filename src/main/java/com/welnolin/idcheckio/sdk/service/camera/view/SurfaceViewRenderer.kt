/*
 * Stand-in for the SDK's GL camera preview renderer, whose drawing code is not in the tree: a
 * GLSurfaceView that owns the camera's SurfaceTexture, hands it to the camera through the
 * CameraHandler, redraws on each camera frame and passes recording to MediaMuxerCaptureWrapper.
 * It draws no shader of its own.
 */
package com.welnolin.idcheckio.sdk.service.camera.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.view.Surface
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.service.camera.CameraHandler
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.idcheckio.sdk.service.video.MediaMuxerCaptureWrapper
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class SurfaceViewRenderer(
    context: Context,
    private val handler: CameraHandler,
    private val characteristics: Characteristics,
    private val cameraCallback: ICameraCallback,
    private val isPortrait: Boolean
) : GLSurfaceView(context), GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Created on the GL thread in onSurfaceCreated and null after releaseSurfaces, so onDrawFrame
     * skips the frame update while it is null.
     */
    var mSurfaceTexture: SurfaceTexture? = null
    /**
     * Wraps the same SurfaceTexture and is released before it.
     */
    var surface: Surface? = null
    /**
     * Held until stopRecording clears it. Start and stop do nothing while it is null.
     */
    private var mediaMuxer: MediaMuxerCaptureWrapper? = null

    init {
        // The GLES 2 context version must be set before setRenderer, which GLSurfaceView enforces.
        setEGLContextClientVersion(2)
        setRenderer(this)
        // Set after setRenderer because the render mode needs the render thread. From here on,
        // frames are drawn only when requestRender is called.
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        // Camera frames need an external OES texture rather than a plain 2D one.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        // onSurfaceCreated runs again when the GL context is recreated, so the old surfaces are
        // freed before new ones replace them.
        releaseSurfaces()
        val surfaceTexture = SurfaceTexture(textures[0])
        mSurfaceTexture = surfaceTexture
        surface = Surface(surfaceTexture)
        // The texture reaches the camera as a handler message, so camera setup runs on the
        // handler's thread.
        handler.sendMessage(handler.obtainMessage(CameraHandler.MSG_SET_SURFACE_TEXTURE, surfaceTexture))
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        // Latches the newest camera frame into the texture. This must happen on the GL thread,
        // where onDrawFrame runs.
        mSurfaceTexture?.updateTexImage()
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        requestRender()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseSurfaces()
    }

    private fun releaseSurfaces() {
        surface?.release()
        surface = null
        mSurfaceTexture?.release()
        mSurfaceTexture = null
    }

    fun resetViewSize(width: Int, height: Int) {
        // Does nothing before layout params exist. Reassigning them triggers a new layout.
        layoutParams?.let {
            it.width = width
            it.height = height
            layoutParams = it
        }
    }

    fun setMediaMuxer(mediaMuxer: MediaMuxerCaptureWrapper) {
        this.mediaMuxer = mediaMuxer
    }

    fun startRecording() {
        mediaMuxer?.start()
    }

    fun stopRecording() {
        mediaMuxer?.stop()
        // Once cleared, startRecording has no effect until setMediaMuxer is called again.
        mediaMuxer = null
    }
}
