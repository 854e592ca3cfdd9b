/*
 * Shows one of three screen-recording messages, picked by the fragment_type argument set in show:
 * a failed device check (0), a recording error (1) or a request for screen-capture permission (2).
 * onCreateView binds the views and the close control, onActivityCreated fills in the texts for the
 * type, and onClick acts on the main button or the close control. For types 0 and 1 the main
 * button cancels the identification through the host; for type 2 it launches the system
 * screen-capture consent. The close control returns to the root when the host is an IDnowActivity.
 */
package de.valvidex.core.ui.main;

import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.ui.consent.IDnowPrivacyActivity;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class VideoRecordingFragment extends Fragment implements View.OnClickListener {
    /**
     * Read from the arguments in onActivityCreated and used again by onClick; any other value
     * keeps the layout's texts and makes the main button do nothing.
     */
    public int fragmentType;
    public IDnowPrimaryButton mActionButton;
    /**
     * Holds the close control bound from R.id.idnow_close_button.
     */
    public LottieAnimationView mAnimationView;
    public TextView mMessageView;
    public TextView mTitleView;
    public static final int TYPE_DEVICE_CHECK = 0;

    /**
     * Adds a new instance to the activity_idnow_root container, storing the type under
     * fragment_type for onActivityCreated to read back.
     */
    public static void show(BaseIDnowActivity baseActivity, int fragmentType) {
        Bundle arguments = new Bundle();
        arguments.putInt("fragment_type", fragmentType);
        FragmentNavigator.addFragment(baseActivity, R.id.activity_idnow_root, VideoRecordingFragment.class, arguments, true, 0, 0);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the arguments that show sets; without them, getArguments returns null and this
        // call throws.
        this.fragmentType = getArguments().getInt("fragment_type");
        switch (this.fragmentType) {
            case TYPE_DEVICE_CHECK:
                this.mTitleView.setText(LabelMapper.getLabelOrDefault("idnow.platform.recording.deviceCheck.title", "Sorry"));
                this.mMessageView.setText(LabelMapper.getLabelOrDefault("idnow.platform.recording.deviceCheck.message", "Your device does not meet minimum requirements for camera resolution to comply with local regulations for remote identification. Please try again with a different device."));
                this.mActionButton.setText(LabelMapper.getDisplayName("idnow.platform.label.close"));
                // The error screens hide the close control, so the main button is their only way
                // out; the permission screen keeps it.
                this.mAnimationView.setVisibility(8);
                return;
            case 1:
                this.mTitleView.setText(LabelMapper.getLabelOrDefault("idnow.platform.recording.error.title", "Sorry"));
                this.mMessageView.setText(LabelMapper.getLabelOrDefault("idnow.platform.recording.error.message", "We were not able to complete the identification due to not being able to record your screen. Please try again later or with a different device."));
                this.mActionButton.setText(LabelMapper.getDisplayName("idnow.platform.label.close"));
                this.mAnimationView.setVisibility(8);
                return;
            case 2:
                this.mTitleView.setText(LabelMapper.getLabelOrDefault("idnow.platform.recording.screenCapturePermission.title", "Recording permission"));
                this.mMessageView.setText(LabelMapper.getLabelOrDefault("idnow.platform.recording.screenCapturePermission.message", "We will request to record your screen to comply with local regulations. Please allow permission in the next screen to continue your identification. \n\nAll recorded videos are encryped and transferred securely. They are not stored on your device. Recordings will only be viewed by local authorities in case of audits."));
                this.mActionButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.recording.screenCapturePermission.continueButton", "Continue"));
                return;
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.idnow_fragment_video_recording, container, false);
        this.mTitleView = (TextView) view.findViewById(R.id.title);
        IDnowCommonUtils.applyFont(getContext(), this.mTitleView, "bold");
        // The close control is bound here, before onActivityCreated hides it for the error types.
        this.mAnimationView = (LottieAnimationView) view.findViewById(R.id.idnow_close_button);
        LottieAnimationView animationView = this.mAnimationView;
        LottieAnimations.loadAnimation(animationView, "animation_close.json", R.raw.idnow_animation_close_button);
        this.mAnimationView.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
        this.mAnimationView.setOnClickListener(this);
        // The central illustration is loaded here but not kept in a field.
        LottieAnimations.loadAnimationWithFallback((LottieAnimationView) view.findViewById(R.id.animation), "animation_video_recording.json", "video_recording.json", R.raw.idnow_video_recording);
        this.mMessageView = (TextView) view.findViewById(R.id.message);
        this.mMessageView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        IDnowCommonUtils.applyFont(getContext(), this.mMessageView, "regular");
        this.mActionButton = (IDnowPrimaryButton) view.findViewById(R.id.main_btn);
        this.mActionButton.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            FragmentActivity activity = getActivity();
            // Both the main button and the close control use this listener, so the view ID decides
            // the action.
            if (v.getId() == R.id.main_btn) {
                switch (this.fragmentType) {
                    case TYPE_DEVICE_CHECK:
                    case 1:
                        // An IDnowActivity host cancels in both the orchestrator and the activity
                        // with an empty reason; a privacy activity host finishes with cancel, and
                        // any other host does nothing.
                        if (activity instanceof IDnowActivity) {
                            IDnowOrchestrator.getInstance().cancelIdent("");
                            ((IDnowActivity) activity).cancelIdent("");
                            return;
                        } else if (activity instanceof IDnowPrivacyActivity) {
                            IDnowPrivacyActivity IDnowPrivacyActivity = (IDnowPrivacyActivity) activity;
                            IDnowPrivacyActivity.finishWithCancel("");
                            return;
                        } else {
                            return;
                        }
                    case 2:
                        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) activity.getSystemService("media_projection");
                        Intent intent = mediaProjectionManager.createScreenCaptureIntent();
                        // The consent intent is started from the host activity, so its result
                        // comes back to that activity's onActivityResult with request code 102,
                        // not to this fragment.
                        activity.startActivityForResult(intent, 102);
                        return;
                    default:
                        return;
                }
            } else if (v.getId() == R.id.idnow_close_button && (activity instanceof IDnowActivity)) {
                BaseIDnowActivity IDnowActivity2 = (IDnowActivity) activity;
                IDnowActivity2.launchIntoRoot(IDnowActivity2, 0);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
