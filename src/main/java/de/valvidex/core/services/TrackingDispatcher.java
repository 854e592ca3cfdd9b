/*
 * Routes tracker callbacks to one of three targets fixed at construction by an int mode: 0 a
 * SecurityFeatureStep, 1 an OcrTrackingService, any other value the activity. In the tracked cases
 * the document outline is found by mapping the tracker's target rectangle through the result's
 * homography into frame coordinates. Mode 0 hands frames to a background FrameTask at most every
 * 65 ms; mode 1 sends OCR requests at most every 1000 ms, cropped to the tracked region when it
 * lies inside the frame; the default mode redraws the card border overlay and the tracking UI.
 * Each branch reads and writes the target's fields directly, so the dispatcher shares that state
 * with its target.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.ClassificationResult;
import de.valvidex.ai.websocket.Corners;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.ClassificationSnapshot;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.processing.IDnowOnTrackingListener;
import de.valvidex.core.processing.IDnowTrackingResult;
import de.valvidex.core.ui.DelayedNavigation;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.views.IdentViewHelper;
import de.valvidex.core.ui.views.IDnowIDCardBorder;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.Matrix3;
import de.valvidex.core.util.Polygon;
import de.valvidex.core.util.Quadrilateral;
import de.valvidex.core.util.Vector3;

import java.util.List;

/*
 * Dispatcher van IDnowOnTrackingListener.onTracking; de switch kiest het doel.
 *
 * mode 0 = SecurityFeatureStep
 * mode 1 = OcrTrackingService
 * anders = IDnowActivity
 */
public final class TrackingDispatcher implements IDnowOnTrackingListener {
    /**
     * Picks the branch in onTracking; the target is cast to the matching type, so a target of
     * another type throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public TrackingDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTracking(Frame frame, IDnowTrackingResult iDnowTrackingResult) {
        switch (mode) {
            case 0: {
                SecurityFeatureStep step = (SecurityFeatureStep) target;
                // A frame passes only while the step is active and connected and at least 65 ms
                // have passed, e.g. with the last frame at 1000 a frame at 1064 is dropped and one
                // at 1065 is taken.
                if (step.active && ((WebSocketManager) step.network).connected && System.currentTimeMillis() - step.lastFrameTime >= 65L) {
                    Quadrilateral quad = null;
                    if (iDnowTrackingResult != null && iDnowTrackingResult.successful()) {
                        // Untracked frames are still passed on, with a null quadrilateral.
                        Polygon rect = Polygon.createRectangle(step.tracker.getTargetWidth(), step.tracker.getTargetHeight());
                        quad = new Quadrilateral(iDnowTrackingResult.getHomography().transformPoints(rect).normalizeAll());
                    }
                    try {
                        // FrameTask runs on its own thread so the tracker callback is not held up;
                        // lastFrameTime is set only after the thread starts, so the throttle
                        // counts from dispatch.
                        new Thread(step.new FrameTask(frame, frame.timestamp, quad)).start();
                        step.lastFrameTime = System.currentTimeMillis();
                        if (!step.completed) {
                            step.completed = true;
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
                return;
            }
            case 1: {
                OcrTrackingService ocr = (OcrTrackingService) target;
                boolean shouldReset = true;
                // Three gates: at least 1000 ms since the last request, a retry pending from
                // start, and an open connection.
                if (System.currentTimeMillis() - ocr.lastRequestTime >= 1000L && ocr.retryPending && ((WebSocketManager) ocr.network).connected) {
                    // shouldReset ends up true only for a successful tracking result; otherwise
                    // the whole frame is sent without corners.
                    if (iDnowTrackingResult == null || !iDnowTrackingResult.successful()) {
                        shouldReset = false;
                    }
                    Quadrilateral region = null;
                    if (shouldReset) {
                        Polygon rect = Polygon.createRectangle(ocr.tracker.getTargetWidth(), ocr.tracker.getTargetHeight());
                        // The tracker's target rectangle mapped through the homography gives the
                        // document outline in frame pixels.
                        region = new Quadrilateral(iDnowTrackingResult.getHomography().transformPoints(rect).normalizeAll());
                    }
                    if (frame != null) {
                        EncodedFrame encoded = ocr.imageProcessor.toEncodedFrame(frame.width, frame.height, frame.data);
                        Quadrilateral snapshot = null;
                        byte[] bytes = null;
                        // With no tracked region the full frame is compressed and snapshot stays
                        // null, so no corners are sent.
                        if (region == null) {
                            bytes = ImageProcessor.compress(encoded, AppConfig.getInstance().getJpegQuality());
                        } else if (region.minX() < 0 || region.minY() < 0 || region.maxX() > frame.width || region.maxY() > frame.height) {
                            ocr.lastRequestTime = 0L;
                        } else {
                            // The crop is the region's bounding box; the normalized, validated
                            // quadrilateral supplies the corners sent with it.
                            EncodedFrame cropped = ImageProcessor.crop(encoded, region.minX(), region.minY(),
                                    region.maxX() - region.minX(), region.maxY() - region.minY());
                            bytes = ImageProcessor.compress(cropped, AppConfig.getInstance().getJpegQuality());
                            snapshot = region.normalize();
                            snapshot.validate();
                        }
                        if (bytes != null) {
                            CameraDataSource cache = ocr.cache;
                            SessionState state = ocr.sessionState;
                            ClassificationSnapshot classificationSnapshot = null;
                            // Only FRONT_OCR and BACK_OCR have a snapshot; in other states, or
                            // while the snapshot is null, nothing is sent and lastRequestTime is
                            // left as is.
                            if (state != null && state == SessionState.FRONT_OCR) {
                                classificationSnapshot = cache.frontSnapshot;
                            } else if (state != null && state == SessionState.BACK_OCR) {
                                classificationSnapshot = cache.backSnapshot;
                            }
                            if (classificationSnapshot != null) {
                                Corners normalized = snapshot == null ? null : snapshot.toCorners();
                                List<ClassificationResult> classResults = classificationSnapshot.results.classifications;
                                WebSocketManager manager = (WebSocketManager) ocr.network;
                                byte[] payload = bytes;
                                // Unlike the debug path in start, the request carries the
                                // classification results stored for this side.
                                manager.sendRequest(RequestFactory.createOcrRequest(WebSocketManager.nextId(), payload, manager.sessionToken, state, normalized, classResults, "de"), state);
                                // Starts the 1000 ms wait before the next request.
                                ocr.lastRequestTime = System.currentTimeMillis();
                            }
                        }
                    }
                }
                // While a retry is pending, a null or successful result marks the frame consumed
                // by its timestamp and cancels the confirmation timeout; a failed result leaves
                // the timeout running.
                if (ocr.retryPending && (iDnowTrackingResult == null || iDnowTrackingResult.successful())) {
                    ocr.cache.onFrameConsumed(frame.timestamp);
                    if (ocr.pendingTask != null) {
                        ocr.pendingTask.cancel();
                        ocr.pendingTask = null;
                    }
                }
                return;
            }
            default: {
                IDnowActivity activity = (IDnowActivity) target;
                if (iDnowTrackingResult != null) {
                    // pendingRetry mirrors whether the latest result tracked the document.
                    activity.pendingRetry = iDnowTrackingResult.successful();
                    if (iDnowTrackingResult.successful()) {
                        // Without a tracker the sizes fall back to 1, so every corner below
                        // becomes (0, 0).
                        int targetWidth = IDnowOrchestrator.getInstance().tracker != null
                                ? IDnowOrchestrator.getInstance().tracker.getTargetWidth() : 1;
                        int targetHeight = IDnowOrchestrator.getInstance().tracker != null
                                ? IDnowOrchestrator.getInstance().tracker.getTargetHeight() : 1;
                        // Corners use inclusive pixel indices in homogeneous form with w = 1, e.g.
                        // an 800x500 target gives (799, 0), (799, 499) and (0, 499).
                        Vector3 topLeft = new Vector3(0.0f, 0.0f, 1.0f);
                        Vector3 topRight = new Vector3(targetWidth - 1, 0.0f, 1.0f);
                        Vector3 bottomRight = new Vector3(targetWidth - 1, targetHeight - 1, 1.0f);
                        Vector3 bottomLeft = new Vector3(0.0f, targetHeight - 1, 1.0f);
                        // Each target corner is mapped through the homography into frame
                        // coordinates and normalized.
                        Vector3 topLeft_ = iDnowTrackingResult.getHomography().transformVector(topLeft).normalize();
                        Vector3 topRight_ = iDnowTrackingResult.getHomography().transformVector(topRight).normalize();
                        Vector3 bottomRight_ = iDnowTrackingResult.getHomography().transformVector(bottomRight).normalize();
                        Vector3 bottomLeft_ = iDnowTrackingResult.getHomography().transformVector(bottomLeft).normalize();
                        // Scales frame pixels to preview pixels, e.g. a 1080-wide preview over a
                        // 1920-wide frame gives scaleX 0.5625; the diagonal matrix changes x and y
                        // only.
                        float scaleY = (float) activity.cameraPreview.getHeight() / frame.height;
                        float scaleX = (float) activity.cameraPreview.getWidth() / frame.width;
                        Matrix3 matrix = new Matrix3(scaleX, 0.0f, 0.0f, 0.0f, scaleY, 0.0f, 0.0f, 0.0f, 1.0f);
                        topLeft_ = matrix.transformVector(topLeft_);
                        topRight_ = matrix.transformVector(topRight_);
                        bottomRight_ = matrix.transformVector(bottomRight_);
                        bottomLeft_ = matrix.transformVector(bottomLeft_);
                        IdentViewHelper helper = activity.documentBorderHandler;
                        IDnowIDCardBorder view = activity.idCardBorder;
                        // The argument order is top-left, top-right, bottom-left, bottom-right, so
                        // X3/Y3 is bottom-left and X4/Y4 is bottom-right.
                        Corners corners = new Corners(topLeft_.components[0], topLeft_.components[1],
                                topRight_.components[0], topRight_.components[1],
                                bottomLeft_.components[0], bottomLeft_.components[1],
                                bottomRight_.components[0], bottomRight_.components[1]);
                        int color = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_TRACKING);
                        // With guide corners present, every edge colour starts as the tracking
                        // colour and switches to the normal border colour where a tracked x value
                        // lies outside the guide's; the padding fields hold these colours.
                        if (helper.corners != null) {
                            helper.topPadding = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_TRACKING);
                            helper.bottomPadding = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_TRACKING);
                            helper.rightPadding = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_TRACKING);
                            helper.leftPadding = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_TRACKING);
                            if (corners.getX1() < helper.corners.getX1()) {
                                helper.topPadding = ThemeColors.getColor(ThemeColors.ThemeColor.IDCARD_BORDER_NORMAL);
                            }
                            if (corners.getX2() > helper.corners.getX2()) {
                                helper.bottomPadding = ThemeColors.getColor(ThemeColors.ThemeColor.IDCARD_BORDER_NORMAL);
                            }
                            if (corners.getX4() > helper.corners.getX4()) {
                                helper.rightPadding = ThemeColors.getColor(ThemeColors.ThemeColor.IDCARD_BORDER_NORMAL);
                            }
                            if (corners.getX3() < helper.corners.getX3()) {
                                helper.leftPadding = ThemeColors.getColor(ThemeColors.ThemeColor.IDCARD_BORDER_NORMAL);
                            }
                            // The tracked top-left is at or below the guide's, so the guide's top
                            // corners are drawn; the bottom y values come from whichever
                            // bottom-left lies lower, e.g. guide 900 and tracked 950 give 950,
                            // kept in rotation and alpha.
                            if (helper.corners.getY1() <= corners.getY1()) {
                                if (corners.getY3() <= helper.corners.getY3()) {
                                    helper.rotation = helper.corners.getY3();
                                    helper.alpha = helper.corners.getY4();
                                } else {
                                    helper.rotation = corners.getY3();
                                    helper.alpha = corners.getY4();
                                }
                                view.updateCorners((float) helper.corners.getX1(), (float) helper.corners.getY1(),
                                        (float) helper.corners.getX2(), (float) helper.corners.getY2(),
                                        (float) helper.corners.getX3(), (float) helper.rotation,
                                        (float) helper.corners.getX4(), (float) helper.alpha,
                                        helper.topPadding, helper.bottomPadding, helper.leftPadding, helper.rightPadding);
                            } else {
                                // Here the tracked top-left is above the guide's, so the tracked
                                // top y values, held in scaleX and scaleY, are drawn with the
                                // guide's x values and bottom corners.
                                if (corners.getY1() > helper.corners.getY1()) {
                                    helper.scaleX = helper.corners.getY1();
                                    helper.scaleY = helper.corners.getY2();
                                } else {
                                    helper.scaleX = corners.getY1();
                                    helper.scaleY = corners.getY2();
                                }
                                view.updateCorners((float) helper.corners.getX1(), (float) helper.scaleX,
                                        (float) helper.corners.getX2(), (float) helper.scaleY,
                                        (float) helper.corners.getX3(), (float) helper.corners.getY3(),
                                        (float) helper.corners.getX4(), (float) helper.corners.getY4(),
                                        helper.topPadding, helper.bottomPadding, helper.leftPadding, helper.rightPadding);
                            }
                        } else {
                            // Without guide corners the tracked outline is drawn as is, with the
                            // tracking colour on all four edges.
                            view.updateCorners((float) corners.getX1(), (float) corners.getY1(),
                                    (float) corners.getX2(), (float) corners.getY2(),
                                    (float) corners.getX3(), (float) corners.getY3(),
                                    (float) corners.getX4(), (float) corners.getY4(),
                                    color, color, color, color);
                        }
                        // In the OCR and front security-feature states a successful result turns
                        // the tracking UI on, unless navigation is suppressed.
                        if (activity.currentState != null && (activity.currentState == SessionState.FRONT_OCR
                                || activity.currentState == SessionState.BACK_OCR
                                || activity.currentState == SessionState.FRONT_SECURITY_FEATURE)) {
                            if (!activity.suppressNavigation) {
                                activity.updateTrackingUi(true);
                            }
                        }
                    } else {
                        // A failed result turns the tracking UI off in every state.
                        activity.updateTrackingUi(false);
                    }
                    // Runs for every non-null result, successful or not: in these states a
                    // DelayedNavigation with 4 is posted to the UI thread; a null result skips the
                    // whole branch.
                    if (activity.currentState != null && (activity.currentState == SessionState.FRONT_OCR
                            || activity.currentState == SessionState.BACK_OCR
                            || activity.currentState == SessionState.FRONT_SECURITY_FEATURE)) {
                        if (!activity.suppressNavigation) {
                            activity.runOnUiThread(new DelayedNavigation(activity, 4));
                        }
                    } else if (activity.currentState != null && activity.currentState == SessionState.SHOW_FRONT_SECURITY_INSTRUCTION) {
                        activity.updateTrackingUi(false);
                    }
                }
            }
        }
    }
}
