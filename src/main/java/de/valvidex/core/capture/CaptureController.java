package de.valvidex.core.capture;

import androidx.camera.core.CameraSelector;

/**
 * The capture settings that a CaptureManager and its CameraCapture share: the lens in use, the
 * display rotation the use cases target, and the capture mode (0 analysis, 1 photo).
 */
public class CaptureController {
    public int lensFacing = CameraSelector.LENS_FACING_BACK;
    public int displayRotation;
    public int mode;
}
