/*
 * Sets up CameraX for one screen, binding a preview plus one use case to a lifecycle owner: video
 * recording, full-quality still capture, or per-frame analysis. The preview's aspect ratio comes
 * from the display, and still-capture and analysis rotation follow display changes. The
 * ImageFrameConverter is built with this object as its listener and reports frames through
 * onFrameCaptured, which passes them to the CaptureManager held in frameConverter. In photo mode
 * it stores per-step images and JPEG bytes in the SessionData singleton; otherwise it appends
 * frame pairs to the CameraDataSource buffers. startCamera must run first, because binding waits
 * for the asynchronously obtained provider, and the quality checks need a bound camera.
 */
package de.valvidex.core.capture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.util.DisplayMetrics;
import android.util.Rational;
import android.util.Size;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.LensFacingCameraFilter;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.utils.CameraOrientationUtil;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.FallbackStrategy;
import androidx.camera.video.MediaSpec;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapabilities;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoSpec;
import androidx.camera.video.impl.VideoCaptureConfig;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.FrameDataListener;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.data.rest.IDnowRecording;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.capture.video.VideoRecordingSession;
import de.valvidex.core.util.AppConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * onFrameCaptured casts the inherited frameConverter to CaptureManager, so any sink assigned to it
 * must be a CaptureManager.
 */
public class CameraCapture extends FrameProcessorHolder implements ImageFrameConverter.FrameListener {

    /**
     * 16:9 aspect ratio
     */
    public static final Size TARGET_SIZE = new Size(1280, 720);

    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final LifecycleOwner lifecycleOwner;

    /**
     * Taken from AppConfig's captureTimeout, or 3000 when that is null.
     */
    public final long timeoutMillis;
    public final DisplayManager.DisplayListener displayListener;
    public final DisplayManager displayManager;
    /**
     * Written only by the camera-state observer in bindCameraUseCases; CaptureManager reads it to
     * choose between a full restart and a rebind.
     */
    public final AtomicBoolean active = new AtomicBoolean(false);
    /**
     * Single thread that runs the frame analyzer; it is shut down on ON_DESTROY, after which it
     * accepts no new tasks.
     */
    public final ExecutorService executor;
    public final ImageFrameConverter analyzer;
    /**
     * Read by bindCameraUseCases to build the camera selector, so a change takes effect only on
     * the next binding.
     */
    public int lensFacing = CameraSelector.LENS_FACING_BACK;

    public final CaptureController settings;

    public ProcessCameraProvider cameraProvider;
    public Camera camera;
    public ImageAnalysis imageAnalysis;
    public ImageCapture imageCapture;
    public VideoCapture<Recorder> videoCapture;
    public Recording recording;
    /**
     * When both are true, bindCameraUseCases takes the video branch.
     */
    public boolean photoMode, videoMode;

    public ImageFrameConverter.BitmapFrameHandler listener;
    public VideoRecordingSession videoSettingsHolder;
    /**
     * Holds -2 until updateCaptureTimestamp first runs; after that it holds -1 in photo mode or a
     * wall-clock time in milliseconds.
     */
    public long captureTimestamp;

    public Activity activity;
    /**
     * Id of the default display taken at construction; the display listener ignores changes to any
     * other display.
     */
    public final int displayId;

    public final Display display;

    public CameraCapture(
            @NonNull LifecycleOwner lifecycleOwner,
            Activity activity,
            @NonNull PreviewView previewView,
            CaptureController settings) {
        Integer captureTimeout = AppConfig.getInstance().captureTimeout;
        timeoutMillis = captureTimeout == null ? 3000 : captureTimeout.intValue();
        // Initial marker, kept distinct from the -1 that updateCaptureTimestamp writes in photo
        // mode.
        captureTimestamp = -2;
        displayListener = new DisplayManager.DisplayListener() {
            @Override
            public final void onDisplayAdded(int displayId) {
            }

            @Override
            public final void onDisplayRemoved(int displayId) {
            }

            @Override
            public final void onDisplayChanged(int displayId) {
                if (displayId == CameraCapture.this.displayId) {
                    // The listener is registered before display is assigned further down, so a
                    // callback arriving in between would see null here.
                    if (CameraCapture.this.display != null) {
                        final ImageCapture imageCapture = CameraCapture.this.imageCapture;
                        // Turning the target rotation also turns the crop aspect ratio.
                        if (imageCapture != null) {
                            imageCapture.setTargetRotation(CameraCapture.this.display.getRotation());
                        }
                        // Analysis gets the same rotation, so analyzed frames stay oriented like
                        // still captures.
                        final ImageAnalysis imageAnalysis = CameraCapture.this.imageAnalysis;

                        if (imageAnalysis != null) {
                            imageAnalysis.setTargetRotation(CameraCapture.this.display.getRotation());
                        }
                    }
                }
            }
        };
        this.displayManager = (DisplayManager) activity.getSystemService("display");
        this.executor = Executors.newSingleThreadExecutor();
        // A null handler makes callbacks arrive on the looper of the thread that runs this
        // constructor.
        this.displayManager.registerDisplayListener(this.displayListener, null);
        // Both the listener registration and the executor live until the owner is destroyed, and
        // both are released here.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.displayManager.unregisterDisplayListener(this.displayListener);
                this.executor.shutdown();
            }
        });

        this.display = activity.getWindowManager().getDefaultDisplay();
        this.displayId = this.display.getDisplayId();

        this.activity = activity;

        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.settings = settings;
        // Built last, after settings is assigned, because the converter receives the shared
        // settings object.
        this.analyzer = new ImageFrameConverter(this, settings);
    }


    /**
     * Receives a processed frame and its unprocessed source. The security listener gets both in
     * every mode; the rest of the handling depends on the manager's photo mode, not on this
     * class's own photoMode field.
     */
    @Override
    public final void onFrameCaptured(@NonNull Frame semantic, @NonNull Frame original) {
        // Without a sink the frame is dropped, and not even the security listener is told.
        if (frameConverter == null) return;
        CaptureManager dest = (CaptureManager) frameConverter;

        FrameDataListener frameDataListener = dest.sessionData.frameDataListener;
        if (frameDataListener != null) {
            frameDataListener.onSecurityFrameAvailable(semantic, original);
        }

        if (dest.photoMode) {

            // keep the original frame of the current segmentation step
            SessionData originalData = SessionData.getInstance();
            // Originals are kept only for the front and back segmentation steps; other steps keep
            // none.
            SessionState originalState = dest.sessionState;
            if (originalState != null) {
                switch (originalState) {
                    case FRONT_SEGMENTATION:
                        originalData.fallbackFrontImage = original;
                        break;
                    case BACK_SEGMENTATION:
                        originalData.backImageDataAlt = original;
                        break;
                    default:
                        break;
                }
            }
            // With no app context, encoding, storing the processed frame, compression and the UI
            // call are all skipped, but the original stored above stays.
            Context context = IDnowOrchestrator.getAppContext();
            if (context != null) {
                ImageProcessor imageProcessor = new ImageProcessor(context);
                int width = semantic.width;
                int height = semantic.height;
                EncodedFrame encodedFrame = imageProcessor.toEncodedFrame(width, height, semantic.data);

                SessionData frameData = SessionData.getInstance();
                SessionState frameState = dest.sessionState;
                // A null state stores no processed frame here, though the compressed bytes below
                // still go to compressedImage.
                if (frameState != null) {
                    switch (frameState) {
                        case FRONT_SEGMENTATION:
                            frameData.frontImageData = semantic;
                            break;
                        case BACK_SEGMENTATION:
                            frameData.backImageData = semantic;
                            break;
                        case FACE_FRONTAL_IMAGE_VERIFICATION:
                            frameData.faceImageData = semantic;
                            break;
                        default:
                            frameData.defaultImageData = semantic;
                            break;
                    }
                }

                // The JPEG quality comes from AppConfig, so every step is compressed with the same
                // setting.
                byte[] compressedFrame = ImageProcessor.compress(encodedFrame, AppConfig.getInstance().getJpegQuality());
                SessionData compressedData = SessionData.getInstance();
                SessionState compressedState = dest.sessionState;
                // Width and height are shared fields, so they always describe the most recent
                // photo, whatever its step.
                compressedData.imageHeight = height;
                compressedData.imageWidth = width;
                if (compressedState == null) {
                    compressedData.compressedImage = compressedFrame;
                } else switch (compressedState) {
                    case FRONT_SEGMENTATION:
                        compressedData.frontImageBytes = compressedFrame;
                        break;
                    case BACK_SEGMENTATION:
                        compressedData.backImageBytes = compressedFrame;
                        break;
                    case FACE_FRONTAL_IMAGE_VERIFICATION:
                        compressedData.faceCompressedImage = compressedFrame;
                        break;
                    default:
                        compressedData.compressedImage = compressedFrame;
                        break;
                }
                // Called only after every SessionData field for this step is written, so the
                // activity sees complete data.
                dest.activity.showAdditionalCapture();
            }

        } else {
            // Locks are nested as manager lock, then front, then back; other code that takes more
            // than one of them must use the same order to avoid deadlock.
            synchronized (dest.lock) {
                CameraDataSource primary = dest.sessionData;
                synchronized (primary.frontLock) {
                    // The processed frame goes to the front buffer and the original to the back
                    // buffer of the same data source, so the two buffers grow in step.
                    primary.frontBuffer.frames.add(semantic);
                }
                CameraDataSource secondary = dest.sessionData;
                synchronized (secondary.backLock) {
                    secondary.backBuffer.frames.add(original);
                }
            }
            // Called after both appends and outside the locks, so listeners are woken only once a
            // complete pair is queued.
            dest.sessionData.notifyFramesAvailable();
        }
    }

    /**
     * Needs a bound camera and a non-null session recording. A quality passes if it supports SDR
     * and its resolution meets the minimums in either orientation. For example, with a minimum of
     * 720 wide and 1280 high, HD at 1280x720 fails the first check (720 < 1280) but passes the
     * swapped one (1280 ≥ 1280, 720 ≥ 720).
     */
    @SuppressLint("RestrictedApi")
    public final boolean isQualitySupported(final Quality quality) {
        final CameraInfo info = this.camera.getCameraInfo();
        final VideoCapabilities capabilities = Recorder.getVideoCapabilities(info);
        if (capabilities.isQualitySupported(quality, DynamicRange.SDR)) {
            Size size = QualitySelector.getResolution(info, quality);
            final IDnowRecording idnowRecording = SessionData.getInstance().recording;

            boolean widthAndHeightSupported = (size.getWidth() >= idnowRecording.getMinWidth() && size.getHeight() >= idnowRecording.getMinHeight());
            boolean heightAndWidthSupported = (size.getWidth() >= idnowRecording.getMinHeight() && size.getHeight() >= idnowRecording.getMinWidth());
            if (widthAndHeightSupported || heightAndWidthSupported) {
                return true;
            }
        }
        return false;
    }


    /**
     * Enables photo or video mode and starts the camera
     *
     * @param photoMode flag to enable photo mode
     * @param videoMode flag to enable video mode
     */
    public final void startCamera(boolean photoMode, boolean videoMode) {
        // The modes are stored before the provider is ready, so bindCameraUseCases uses whatever
        // values are current when the callback runs.
        this.photoMode = photoMode;
        this.videoMode = videoMode;

        final Activity activity = this.activity;
        // The provider future is shared, so concurrent callers share a single initialisation.
        final ListenableFuture<ProcessCameraProvider> initListener = ProcessCameraProvider.getInstance(activity);
        Executor mainExecutor = ContextCompat.getMainExecutor(this.activity);
        // Runs on the main thread; a failure in get or in binding is only printed, which leaves
        // the camera unbound.
        initListener.addListener(() -> {
            try {
                this.cameraProvider = initListener.get();
                bindCameraUseCases();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, mainExecutor);
    }

    /**
     * Helper method to check if the flashlight is on or off
     *
     * @return true if the observer signals that the flashlight is on
     */
    public final boolean isTorchOn() {
        // The torch LiveData can hold null before its first value, and null counts as off.
        return camera != null &&
                camera.getCameraInfo().getTorchState().getValue() != null
                && camera.getCameraInfo().getTorchState().getValue() == TorchState.ON;
    }


    /**
     * Updates the capture timestamp
     */
    public final void updateCaptureTimestamp() {
        // Photo mode writes -1; every other mode writes the current time in milliseconds.
        captureTimestamp = (!photoMode) ? System.currentTimeMillis() : -1;
    }

    /**
     * Binds the preview and the use case of the current mode to the lifecycle owner.
     */

    @SuppressLint("RestrictedApi")
    public final void bindCameraUseCases() {
        // Called before startCamera's callback has delivered a provider, this does nothing.
        if (cameraProvider == null) return;

        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(this.lensFacing).build();

        DisplayMetrics metrics = new DisplayMetrics();

        // Real metrics include system bars, so the ratio reflects the whole screen.
        this.display.getRealMetrics(metrics);

        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;
        // Long side over short side makes the ratio the same in either orientation. For 2400x1080
        // the ratio is about 2.22, which is 0.44 from 16:9 and 0.89 from 4:3, so 16:9 is chosen;
        // for 1600x1200 it is 1.333 and 4:3 wins. A tie picks 4:3.
        double ratio = (double) Math.max(width, height) / Math.min(width, height);
        int targetAspectRatio = (Math.abs(ratio - (4.0 / 3)) <= Math.abs(ratio - (16.0 / 9))) ? AspectRatio.RATIO_4_3 : AspectRatio.RATIO_16_9;

        int rotation = this.display.getRotation();

        // Published to the settings object that the frame converter also holds.
        this.settings.displayRotation = rotation;

        // Only the preview uses an aspect ratio; the capture and analysis use cases request
        // TARGET_SIZE instead.
        final Preview p = new Preview.Builder().setTargetAspectRatio(targetAspectRatio).setTargetRotation(rotation).build();

        ProcessCameraProvider provider = this.cameraProvider;
        // Every call replaces the whole binding, so the previous mode's use cases are released
        // before the new ones are bound.
        provider.unbindAll();

        try {
            if (this.videoMode) {
                // buildQualitySelector reads this.camera, so the camera is bound first without
                // use cases.
                this.camera = provider.bindToLifecycle(this.lifecycleOwner, cameraSelector);
                // Quality checks run against the camera bound just above, with no use cases
                // attached.
                QualitySelector qualitySelector = buildQualitySelector();
                Recorder recorder = new Recorder.Builder().setQualitySelector(qualitySelector).build();
                videoCapture = VideoCapture.withOutput(recorder);
                this.camera = provider.bindToLifecycle(this.lifecycleOwner,
                        cameraSelector, p, this.videoCapture);
            } else {
                if (this.photoMode) {
                    // The target resolution is set here, not an aspect ratio. 35 is YUV_420_888.
                    this.imageCapture = new ImageCapture.Builder()
                            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                            .setTargetResolution(TARGET_SIZE)
                            .setTargetRotation(rotation)
                            .setBufferFormat(35)
                            .build();
                    this.camera = provider.bindToLifecycle(this.lifecycleOwner,
                            cameraSelector, p, this.imageCapture);

                } else {
                    // Building throws if both a target ratio and a target size are set.
                    this.imageAnalysis = new ImageAnalysis.Builder()
                            .setTargetResolution(TARGET_SIZE)
                            .setTargetRotation(rotation)
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                            .build();
                    // With STRATEGY_KEEP_ONLY_LATEST, frames that arrive while the single executor
                    // thread is busy are dropped, not queued.
                    this.imageAnalysis.setAnalyzer(this.executor, this.analyzer.new FrameAnalyzer());
                    this.camera = provider.bindToLifecycle(
                            this.lifecycleOwner,
                            cameraSelector, p, this.imageAnalysis);
                }
            }
        } catch (final Exception e) {
            // On a binding failure the preview surface and state observer are not set, and no
            // error is reported.
            return;
        }

        try {
            // The surface provider is attached after binding, to the preview built in this call.
            p.setSurfaceProvider(this.previewView.getSurfaceProvider());
            if (this.camera != null) {
                // The observer follows the lifecycle owner and runs on the main thread, like other
                // LiveData observers.
                this.camera.getCameraInfo().getCameraState().observe(this.lifecycleOwner, state -> {
                    // Only an open or a closed camera touches the active flag.
                    if (state.getType() == androidx.camera.core.CameraState.Type.OPEN) {
                        this.active.set(true);
                    } else if (state.getType() == androidx.camera.core.CameraState.Type.CLOSED) {
                        this.active.set(false);
                    }
                });
            }
        } catch (final Exception e) {
        }

    }

    @SuppressLint("RestrictedApi")
    public final QualitySelector buildQualitySelector() {
        // Each check calls isQualitySupported, so this needs a bound camera and a session
        // recording.
        ArrayList<Quality> qualityList = new ArrayList<>();

        if (isQualitySupported(Quality.LOWEST)) {
            qualityList.add(Quality.LOWEST);
        }
        if (isQualitySupported(Quality.SD)) {
            qualityList.add(Quality.SD);
        }
        if (isQualitySupported(Quality.HD)) {
            qualityList.add(Quality.HD);
        }
        if (isQualitySupported(Quality.FHD)) {
            qualityList.add(Quality.FHD);
        }
        if (isQualitySupported(Quality.UHD)) {
            qualityList.add(Quality.UHD);
        }
        // HIGHEST is always added last, so the list is never empty, even when no quality meets the
        // minimums.
        qualityList.add(Quality.HIGHEST);


        // The selector tries qualities in list order, so the lowest passing one is preferred; if
        // SD and HD both pass, SD is chosen.
        return QualitySelector.fromOrderedList(qualityList);
    }


}
