/*
 * Shows the introduction screen with a header, a close control and a start button, and hands the
 * close and start clicks to IntroCancelClickListener and IntroReadyClickListener. Once the
 * activity exists, it installs a connection listener on the host IDnowActivity. When the
 * connection drops, that listener disables the start button and shows a no-connection dialog; when
 * it returns, the listener re-enables the button a second later. onDestroy releases that listener
 * and ends the timed analytics event started alongside it.
 */
package de.valvidex.core.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.core.data.rest.IDnowIntroItemData;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

import java.util.ArrayList;
import java.util.List;

public class IntroFragment extends Fragment {
    public IDnowIntroItemData currentItem;
    public Button startButton;
    public View listView = null;
    public int position = 0;
    public int currentIndex = 0;
    public LinearLayout itemLayout = null;
    public List items = new ArrayList();
    /**
     * Kept so that onDestroy releases the same listener instance that was installed on the
     * activity.
     */
    private ConnectionListener connectionListener;
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be an IDnowActivity, or the cast below throws ClassCastException.
        final FragmentActivity hostActivity = getActivity();
        ((IDnowActivity) hostActivity).socketClient = connectionListener = new ConnectionListener() {
            @Override
            public final void onConnectionLost() {
                if (IntroFragment.this.startButton != null) {
                    IntroFragment.this.startButton.setEnabled(false);
                    ((IDnowActivity) hostActivity).showMessageDialog(IntroFragment.this.getResources().getString(R.string.idnow_platform_error_noConnection));
                }
            }

            @Override
            public final void onConnectionRestored() {
                if (IntroFragment.this.startButton != null) {
                    // After the connection returns, the button stays disabled for 1000 ms, and the
                    // runnable checks the field again before enabling it.
                    IntroFragment.this.startButton.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (IntroFragment.this.startButton != null) {
                                IntroFragment.this.startButton.setEnabled(true);
                            }
                        }
                    }, 1000L);
                }
            }
        };
        InsightsLogger.recordEvent("Introduction screen shown");
        // onDestroy ends this timed event under the same name, so the two strings must match.
        InsightsLogger.startEvent("TS_Introduction Screen");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passes the instance installed in onActivityCreated.
        IDnowActivity.releaseSocketClient(getActivity(), connectionListener);
        InsightsLogger.endEvent("TS_Introduction Screen");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.idnow_fragment_intro, container, false);
        this.itemLayout = (LinearLayout) result.findViewById(R.id.intro_list_item_layout);
        this.listView = result.findViewById(R.id.intro_list_linear);
        // Layout changes of the list container go to IntroLayoutChangeListener, which receives
        // this fragment.
        this.listView.addOnLayoutChangeListener(new IntroLayoutChangeListener(this));
        TextView header = (TextView) result.findViewById(R.id.intro_title);
        header.setText(LabelMapper.getDisplayName("idnow.platform.intro.header"));
        IDnowCommonUtils.applyFont(getContext(), header, "medium");
        LottieAnimationView close = (LottieAnimationView) result.findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(close, "animation_close.json", R.raw.idnow_animation_close_button);
        // Tints the disabledState layer of the close animation with GRAY_1.
        LottieAnimations.applyColorFilter(close, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_1));
        close.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
        this.startButton = (Button) result.findViewById(R.id.intro_instruction_start);
        this.startButton.setText(LabelMapper.getDisplayName("idnow.platform.intro.button.ready"));
        close.setOnClickListener(new IntroCancelClickListener(this));
        this.startButton.setOnClickListener(new IntroReadyClickListener(this));
        return result;
    }
}
