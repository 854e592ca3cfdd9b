/*
 * A Runnable that carries out one deferred step on IDnowActivity, picked by its action code.
 * Action 0 stops security-feature recording and its frame timer, hides the document overlays,
 * switches off the torch and aborts the security feature service. Action 3 then finishes the
 * recording and shows an upload loader, or re-dispatches the current state, and removes the
 * instruction fragment when action 0 has set fragmentType to 3. Action 1 re-dispatches the state,
 * action 2 opens the rating dialog, and any other code adjusts the instruction popup and the
 * overlay for the front security feature step. The steps coordinate through the activity fields
 * suppressNavigation, mrzFlowActive, fragmentType, awaitingResult and pendingRetry.
 */
package de.valvidex.core.ui;

import android.view.View;

import com.bforbank.android.R;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.capture.CameraCapture;
import de.valvidex.core.capture.ImageFrameConverter;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.ui.main.IdCardInstructionFragment;
import de.valvidex.core.ui.main.RatingDialogFragment;
import de.valvidex.core.util.CountdownTimerWrapper;
import de.valvidex.core.util.LabelMapper;

public final class DelayedNavigation implements Runnable {

  public final int action;
  public final IDnowActivity activity;

  public DelayedNavigation(IDnowActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        // Recording cleanup runs only when a recording config exists with the security feature
        // enabled. Nulling recording and worker means a repeated action 0 does not stop or cancel
        // them again.
        if (SessionData.getInstance().recording != null) {
          if (SessionData.getInstance().recording.getSfEnabled()) {
            final CameraCapture capture = activity.cameraController.cameraCapture;
            if (capture != null) {
              if (capture.recording != null) {
                capture.recording.stop();
                capture.recording = null;
              }
            }
            final ImageFrameConverter.BitmapFrameHandler converter = capture != null ? capture.listener : null;
            if (converter != null) {
              final CountdownTimerWrapper timeout = converter.worker;
              if (timeout != null) {
                if (timeout.timer != null) {
                  timeout.timer.cancel();
                }
                converter.worker = null;
              }
            }
          }
        }
        // suppressNavigation makes this UI teardown happen once until action 3 clears it. The
        // service abort below still runs on every action 0.
        if (!activity.suppressNavigation) {
          activity.suppressNavigation = true;
          activity.idCardBorder.setVisibility(View.GONE);
          activity.documentBorderHandler.setOverlayVisible(false);
          // fragmentType 3 tells action 3 to remove IdCardInstructionFragment afterwards.
          activity.fragmentType = 3;
          if (activity.cameraController.cameraCapture != null && activity.cameraController.cameraCapture.camera != null) {
            activity.cameraController.cameraCapture.camera.getCameraControl().enableTorch(false);
          }
        }
        if (activity.orchestrator.messageHandler != null) {
          // messageHandler can be null, in which case there is no service to abort.
          activity.orchestrator.messageHandler.securityFeatureService.abort();
        }
        break;
      case 1:
        activity.dispatchState(activity.currentState);
        break;
      case 2:
        // No rating fragment is added to an activity that is finishing or already destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
          FragmentNavigator.addFragment(activity, R.id.activity_idnow_root, RatingDialogFragment.class, null, true, 0, 0);
        }
        break;
      case 3:
        // mrzFlowActive is set here and is never cleared in this class, so this block runs at most
        // once for the activity.
        if (!activity.mrzFlowActive) {
          activity.mrzFlowActive = true;
          if (SessionData.getInstance().recording != null) {
            // With the security feature on, the state is not dispatched here; the recording is
            // finished and the upload loader is shown instead.
            if (SessionData.getInstance().recording.getSfEnabled()) {

              if (activity.cameraController.cameraCapture != null) {
                if (activity.cameraController.cameraCapture.videoSettingsHolder != null) {
                  activity.cameraController.cameraCapture.videoSettingsHolder.finishRecording();
                }
              }

              activity.loadingViews.showTexts(
                  "idnow.platform.recording.upload.loader.title", "Uploading...",
                  "idnow.platform.recording.upload.loader.message",
                  "Please wait while uploading video...");
            } else {
              activity.dispatchState(activity.currentState);
            }
          } else {
            activity.dispatchState(activity.currentState);
          }
          // Lifts the suppression that action 0 set.
          activity.suppressNavigation = false;
          if (activity.fragmentType == 3) {
            FragmentNavigator.removeFragment(activity, IdCardInstructionFragment.class);
          }

        }
        break;
      default:
        // When no retry is pending, the instruction popup is hidden. In FRONT_SECURITY_FEATURE the
        // overlay then follows presenter.busy, so busy true shows it and busy false hides it.
        if (!activity.pendingRetry) {
          IdCardInstructionFragment hintFragment = IdCardInstructionFragment.find(activity);
          if (hintFragment != null && hintFragment.instructionPopup != null) {
            hintFragment.instructionPopup.setVisibility(View.GONE);
          }
          if (activity.currentState != null) {
            if (activity.currentState == SessionState.FRONT_SECURITY_FEATURE) {
              if (activity.captureViewPresenter.busy) {
                activity.documentBorderHandler.postOverlayVisibility(true);
              } else {
                activity.documentBorderHandler.postOverlayVisibility(false);
              }
            }
          }

        } else if (activity.currentState != null
            && activity.currentState == SessionState.FRONT_SECURITY_FEATURE) {
          LabelMapper.getDisplayName("idnow.platform.securityfeature.v3.message");
          // IdCardInstructionFragment is refreshed once per awaited result, and never for a disallowed
          // document.
          if (activity.awaitingResult) {
            // No refresh happens while the presenter is busy, which is the flag
            // IDnowActivityHandler sets for a disallowed document.
            if (!activity.captureViewPresenter.busy) {
              final IdCardInstructionFragment main = IdCardInstructionFragment.find(activity.documentBorderHandler.activity);
              if (main != null && main.isVisible()) {
                main.showInstructionForState(main.sessionState, main.fragmentType);
              }
            }
            activity.awaitingResult = false;
          }
          // While a retry is pending in FRONT_SECURITY_FEATURE, the overlay is always shown.
          activity.documentBorderHandler.postOverlayVisibility(true);
        }
        break;
    }
  }
}
