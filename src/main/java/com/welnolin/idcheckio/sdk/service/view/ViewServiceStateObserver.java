/*
 * Observes lifecycle state values and hands each new one to the matching static ViewService
 * handler. One class serves nineteen state types, and the branch set at construction tells which
 * type to expect. onChanged casts the untyped value to that type before the call, so an instance
 * built with the wrong branch for its source throws ClassCastException on its first non-null
 * value. Beyond the ViewService reference and the branch, the observer keeps no state.
 */
package com.welnolin.idcheckio.sdk.service.view;

import androidx.lifecycle.Observer;

import com.welnolin.idcheckio.sdk.service.view.mvi.state.ActionState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.AdjustCropState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.BannerViewState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.ConsentState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DebugMaskState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DebugState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DebugTextState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DialogState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.EmrtdState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.LoadingViewState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.LogoState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.ManualButtonState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.MaskState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.MessageViewState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TiltDocumentAnimationState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TimerState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TorchState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TutorialState;
import com.welnolin.idcheckio.sdk.service.view.mvi.state.UploadAndAnalysisState;

public final class ViewServiceStateObserver implements Observer {

  /**
   * Passed as the first argument to every handler, since the handlers are static and have no
   * receiver.
   */
  public final ViewService viewService;
  // Selects which state type this observer handles.
  public final int branch;

  public ViewServiceStateObserver(ViewService viewService, int branch) {
    this.branch = branch;
    this.viewService = viewService;
  }

  @Override
  public final void onChanged(Object t) {

    switch (this.branch) {
      // Branch numbers map to state types only through this switch, so renumbering a case silently
      // changes which handler existing constructor calls reach.
      case 0:
        ViewService.onEmrtdStateChanged(this.viewService, (EmrtdState) t);
        break;

      case 1:
        ViewService.onAdjustCropStateChanged(this.viewService, (AdjustCropState) t);
        break;

      // Branches 2, 4 and 5 take the three separate debug states, each with its own handler and
      // cast.
      case 2:
        ViewService.onDebugStateChanged(this.viewService, (DebugState) t);
        break;

      case 3:
        ViewService.onActionStateChanged(this.viewService, (ActionState) t);
        break;

      case 4:
        ViewService.onDebugTextStateChanged(this.viewService, (DebugTextState) t);
        break;

      case 5:
        ViewService.onDebugMaskStateChanged(this.viewService, (DebugMaskState) t);
        break;

      case 6:
        ViewService.onTimerStateChanged(this.viewService, (TimerState) t);
        break;

      case 7:
        ViewService.onTiltDocumentAnimationStateChanged(this.viewService, (TiltDocumentAnimationState) t);
        break;

      case 8:
        ViewService.onConsentStateChanged(this.viewService, (ConsentState) t);
        break;

      case 9:
        ViewService.onUploadAndAnalysisStateChanged(this.viewService, (UploadAndAnalysisState) t);
        break;

      case 10:
        ViewService.onLogoStateChanged(this.viewService, (LogoState) t);
        break;

      case 11:
        ViewService.onTorchStateChanged(this.viewService, (TorchState) t);
        break;

      case 12:
        ViewService.onMessageViewStateChanged(this.viewService, (MessageViewState) t);
        break;

      case 13:
        ViewService.onBannerViewStateChanged(this.viewService, (BannerViewState) t);
        break;

      case 14:
        ViewService.onManualButtonStateChanged(this.viewService, (ManualButtonState) t);
        break;

      case 15:
        ViewService.onLoadingViewStateChanged(this.viewService, (LoadingViewState) t);
        break;

      case 16:
        ViewService.onMaskStateChanged(this.viewService, (MaskState) t);
        break;

      case 17:
        ViewService.onTutorialStateChanged(this.viewService, (TutorialState) t);
        break;

      // DialogState is the default, so branch 18 and any out-of-range value are treated as dialog
      // state. A value of another type throws at the cast rather than being ignored.
      default:
        ViewService.onDialogStateChanged(this.viewService, (DialogState) t);
        break;
    }

  }

}
