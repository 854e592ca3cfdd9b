/*
 * Builds a form from SessionData's userInputFields, lets the user fill it through AddressAdapter,
 * and sends the answers to IDnowOrchestrator. onCreateView binds the views. onActivityCreated
 * wraps each field in an InputAnswer, sets the header from the session's authorizationCode and
 * registers a ConnectionListener as the activity's socketClient; onDestroyView releases it.
 * submitInput pairs each field type with its value, wraps them with the activity's currentState
 * and shows the loading overlay.
 */
package de.valvidex.core.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.ai.websocket.additionalDocument.UserInputField;
import de.valvidex.ai.websocket.additionalDocument.UserInputResult;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.data.InputAnswer;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.UserInputStateData;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.IDnowActivity.ActivityOwner;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

import java.util.ArrayList;
import java.util.List;

public class UserInputFragment extends Fragment{
    public static final int INITIAL_STATE = 0;

    public TextView titleText;
    public RecyclerView addressList;
    public IDnowPrimaryButton continueButton;
    public ConstraintLayout loadingLayout;
    public LottieAnimationView loadingAnimation;

    public AddressAdapter adapter;
    /**
     * Holds SessionData's authorizationCode, used here only to build the header label key.
     */
    public String documentType;

    /**
     * The adapter is given this same list object, so any value set on these InputAnswer objects is
     * what submitInput sends.
     */
    public final ArrayList<InputAnswer> inputFields = new ArrayList<>();
    /**
     * Cleared and rebuilt on every submit, so repeated presses send a fresh list rather than an
     * accumulated one.
     */
    public final ArrayList<UserInputResult> results = new ArrayList<>();

    /**
     * submitInput reads the activity from this field, so it must be assigned before the continue
     * button is pressed.
     */
    public ActivityOwner activityOwner;

    private ConnectionListener connectionListener;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        documentType = SessionData.getInstance().authorizationCode;

        // Clearing first keeps a repeated onActivityCreated from listing fields twice; a null
        // field list leaves the form empty.
        inputFields.clear();
        List<UserInputField> inputFieldList = SessionData.getInstance().userInputFields;

        if(inputFieldList != null){
            for (UserInputField field : inputFieldList) {
                InputAnswer input = new InputAnswer();
                input.field = field;
                inputFields.add(input);
            }
        }

        // For documentType X the key is idnow.platform.documentcapture.v2.X.userInput.header; a
        // null code puts the text null into the key.
        titleText.setText(LabelMapper.getDisplayName("idnow.platform.documentcapture.v2." + documentType + ".userInput.header"));
        continueButton.setText(LabelMapper.getDisplayName("idnow.platform.documentcapture.v2.userInput.continueButton"));

        adapter = new AddressAdapter(getActivity());
        adapter.presenter = new UserInputFragmentListener(this);
        addressList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        addressList.setLayoutManager(layoutManager);
        addressList.setItemAnimator(new DefaultItemAnimator());
        addressList.setAdapter(adapter);
        // Items are assigned after setAdapter, so notifyDataSetChanged is needed to show them.
        adapter.items = inputFields;
        adapter.notifyDataSetChanged();
        addressList.addOnLayoutChangeListener(new ScrollToPositionListener(this, layoutManager));
        continueButton.setOnClickListener((View view) -> {
            submitInput();
        });

        // The listener is stored in the field and as the activity's socketClient, so onDestroyView
        // releases the same instance; requireActivity throws if the fragment is detached.
        connectionListener = new ConnectionListener() {
            @Override
            public void onConnectionLost() {
                if(continueButton != null){
                    continueButton.setEnabled(false);
                }
            }

            @Override
            public void onConnectionRestored() {
                if(continueButton != null){
                    // Re-enabling waits 1000 ms after the connection returns, while losing it
                    // disables the button at once.
                    continueButton.postDelayed(() -> {
                        continueButton.setEnabled(true);
                    }, 1000);
                }
            }
        };
        ((IDnowActivity)requireActivity()).socketClient = connectionListener;

        InsightsLogger.recordEvent("User_Input screen shown");
        // The timed event started here is ended in onDestroyView.
        InsightsLogger.startEvent("TS_User input Screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.idnow_fragment_addition_adress, container, false);

        titleText = view.findViewById(R.id.address_title);
        titleText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        IDnowCommonUtils.applyFont(getContext(), titleText, "regular");
        addressList = view.findViewById(R.id.address_list_info);
        continueButton = view.findViewById(R.id.btn_continue);
        loadingLayout = view.findViewById(R.id.idnow_loading_layout);
        loadingAnimation = view.findViewById(R.id.image_loading);
        IDnowCommonUtils.applyFont(getContext(), titleText, "regular");

        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Releasing here and nulling the field pairs with the registration that onActivityCreated
        // repeats whenever the view is recreated.
        IDnowActivity.releaseSocketClient(getActivity(), connectionListener);
        connectionListener = null;
        InsightsLogger.endEvent("TS_User input Screen");
    }

    public final void submitInput(){
        results.clear();
        for (InputAnswer inputAnswer : inputFields) {
            // Each InputAnswer yields one UserInputResult in list order, with its value passed
            // along as is.
            results.add(new UserInputResult(inputAnswer.field.getFieldType(), inputAnswer.value));
        }

        IDnowActivity iDnowActivity = activityOwner.activity;

        // The message carries the activity's currentState as it stands at submit time.
        UserInputStateData inputData = new UserInputStateData(iDnowActivity.currentState, new UserInputStateData.UserInputData(results));

        IDnowOrchestrator.getInstance().sendMessage(inputData);

        // The loading overlay is shown after the message is sent; this method neither hides it nor
        // disables the continue button.
        loadingLayout.setVisibility(View.VISIBLE);
        LottieAnimations.loadAnimation(loadingAnimation, "animation_loading.json", R.raw.idnow_animation_loading);

        InsightsLogger.recordEvent("User_Input_Continue button");
    }

    public interface UserInputCallback {
    }

}
