package de.valvidex.core.capture;

import androidx.camera.core.CameraSelector;

/**
 * The capture settings that a CaptureManager, its CameraCapture and its ImageFrameConverter share:
 * the lens in use, the display rotation the use cases target, the capture mode (0 analysis,
 * 1 photo) and the frame size, -1 until the first image fills it in.
 */
public class CaptureController {
    public int lensFacing = CameraSelector.LENS_FACING_BACK;
    public int displayRotation;
    public int mode;
    public int width = -1;
    public int height = -1;
}
