/*
 * Shows a list of OCR results that another screen has placed in the shared static store, under a
 * Long key passed in the fragment arguments. onCreateView binds the views first; onActivityCreated
 * then reads the list, builds a greeting from the first-name field and hands the list to an
 * OcrResultAdapter. A connection listener installed on the hosting IDnowActivity enables or
 * disables the adapter's buttons. onDestroy removes the stored entry unless onSaveInstanceState
 * has marked the store as loaded.
 */
package de.valvidex.core.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.ai.websocket.OcrResult;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.store.TreeStore;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowGhostButton;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

public class OcrResultFragment extends Fragment implements OcrResultAdapter.OcrAdapterListener {
   /**
    * Static, so entries outlive any one fragment. The list is keyed by the Long from the
    * "ocr_result_data_key" argument, and that same key is removed again in onDestroy.
    */
   public static final TreeStore resultStore = new TreeStore();
   public FragmentActivity activity;
   public LinearLayout buttonsLayout;
   public ConstraintLayout loadingLayout;
   public TextView helloTitle;
   public View titleLine;
   public TextView titleText;
   public RecyclerView resultList;
   public LottieAnimationView loadingAnimation;
   public IDnowPrimaryButton okButton;
   public IDnowGhostButton cancelButton;
   public List<OcrResult> ocrResults;
   public OcrResultAdapter adapter;

   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.activity = this.getActivity();
      // Bundle.getLong returns 0 when the key is absent, so a missing argument looks up key 0
      // rather than failing here.
      Long key = this.getArguments().getLong("ocr_result_data_key");
      this.ocrResults = (List)resultStore.sortedMap.get(key);
      ((IDnowActivity)this.activity).socketClient = new ConnectionListener() {
         public void onConnectionRestored() {
            OcrResultAdapter adapter = OcrResultFragment.this.adapter;
            if (adapter != null) {
               IDnowGhostButton ghostButton = adapter.cancelButton;
               if (ghostButton != null) {
                  ghostButton.setEnabled(true);
               }
               IDnowPrimaryButton primaryButton = adapter.proceedButton;
               if (primaryButton != null) {
                  primaryButton.setEnabled(true);
               }
            }
         }

         // Both buttons are disabled while offline and re-enabled in onConnectionRestored.
         public void onConnectionLost() {
            OcrResultAdapter adapter = OcrResultFragment.this.adapter;
            if (adapter != null) {
               IDnowGhostButton ghostButton = adapter.cancelButton;
               if (ghostButton != null) {
                  ghostButton.setEnabled(false);
               }
               IDnowPrimaryButton primaryButton = adapter.proceedButton;
               if (primaryButton != null) {
                  primaryButton.setEnabled(false);
               }
            }
         }
      };
      // The space is appended before formatting, so the greeting keeps a trailing separator after
      // the name.
      String helloText = LabelMapper.getDisplayName("idnow.platform.ocr.v2.checkscreen.hello") + " ";
      String username = "";
      boolean found = false;
      Iterator<OcrResult> iterator = this.ocrResults.iterator();

      while(iterator.hasNext()) {
         OcrResult result = iterator.next();
         // Only the first result whose field type contains "firstname" is used; any later match is
         // ignored.
         if (result.getFieldType().contains("firstname")) {
            username = result.getPlainText();
            found = true;
            break;
         }
      }

      Object[] formatArguments = new Object[]{username};
      // MessageFormat treats a single quote as an escape, so quotes in the label are doubled to
      // print literally. If the label holds {0}, the first name replaces it; for example, "Hi {0}
      // " with "Anna" gives "Hi Anna ".
      helloText = MessageFormat.format(helloText.replace("'", "''"), formatArguments);
      // without a first name the greeting ends with a comma
      if (!found) {
         helloText = helloText + ",";
      }

      this.helloTitle.setText(helloText);
      this.titleText.setText(LabelMapper.getDisplayName("idnow.platform.ocr.v2.checkscreen.instructions"));
      this.helloTitle.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_HEADER));
      this.titleLine.setBackgroundColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_HEADER));
      this.titleText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_HEADER));
      // The adapter receives the buttons layout, and the connection callbacks reach its cancel and
      // proceed buttons.
      this.adapter = new OcrResultAdapter(this.activity, this, this.buttonsLayout);
      this.resultList.setAdapter(this.adapter);
      // The results are assigned after setAdapter, so notifyDataSetChanged is needed for the list
      // to draw them.
      this.adapter.results = this.ocrResults;
      this.adapter.notifyDataSetChanged();
      this.resultList.addOnScrollListener(new OcrResultScrollListener(this));
      this.resultList.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutListener(this));
      InsightsLogger.recordEvent("OCR_Result screen shown");
      // This timed event is closed by the endEvent call in onDestroy.
      InsightsLogger.startEvent("TS_OCR result Screen");
   }

   /**
    * This runs before onActivityCreated, which relies on every view field assigned here being
    * non-null.
    */
   @Nullable
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.idnow_fragment_ocr_result, container, false);
      this.loadingLayout = (ConstraintLayout)view.findViewById(R.id.idnow_loading_layout);
      this.loadingAnimation = (LottieAnimationView)view.findViewById(R.id.image_loading);
      LottieAnimationView close_button = (LottieAnimationView)view.findViewById(R.id.idnow_close_button);
      LottieAnimations.loadAnimation(close_button, "animation_close.json", R.raw.idnow_animation_close_button);
      RelativeLayout root = (RelativeLayout)view.findViewById(R.id.ocr_result_root);
      this.resultList = (RecyclerView)view.findViewById(R.id.list_result);
      this.resultList.setHasFixedSize(true);
      close_button.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
      // this.activity is still null at this point because it is assigned only in
      // onActivityCreated. The layout manager gets a null context.
      RecyclerView.LayoutManager l = new LinearLayoutManager(this.activity);
      this.resultList.setLayoutManager((RecyclerView.LayoutManager)l);
      this.resultList.setItemAnimator(new DefaultItemAnimator());
      this.buttonsLayout = (LinearLayout)view.findViewById(R.id.ocr_result_buttons);
      this.cancelButton = (IDnowGhostButton)this.buttonsLayout.findViewById(R.id.ocr_id_cancel);
      this.okButton = (IDnowPrimaryButton)this.buttonsLayout.findViewById(R.id.ocr_id_ok);
      this.helloTitle = (TextView)view.findViewById(R.id.hello_title);
      IDnowCommonUtils.applyFont(this.getContext(), this.helloTitle, "bold");
      this.titleLine = view.findViewById(R.id.title_line);
      this.titleText = (TextView)view.findViewById(R.id.ocr_result_title);
      // setOnClickListener also makes these views clickable, so touches on the root and the
      // loading overlay are consumed there instead of reaching views beneath.
      root.setOnClickListener(new EmptyClickListener());
      this.loadingLayout.setOnClickListener(new NoOpClickListener());
      close_button.setOnClickListener(new OcrCancelListener(this));
      IDnowCommonUtils.applyFont(this.getContext(), this.titleText, "regular");
      return view;
   }

   public void onDestroy() {
      TreeStore store = resultStore;
      Long key = this.getArguments().getLong("ocr_result_data_key");
      // loaded lives on the static store and nothing in this class resets it. After any instance
      // saves its state, no instance removes its entry here.
      if (!store.loaded) {
         store.sortedMap.remove(key);
      }
      InsightsLogger.endEvent("TS_OCR result Screen");
      super.onDestroy();
   }

   /**
    * Only some view references are cleared. The fragment object can outlive its view, and these
    * fields would otherwise keep the detached views alive.
    */
   public void onDestroyView() {
      super.onDestroyView();
      this.buttonsLayout = null;
      this.loadingLayout = null;
      this.loadingAnimation = null;
      this.okButton = null;
      this.cancelButton = null;
   }

   public void onSaveInstanceState(@NonNull Bundle outState) {
      super.onSaveInstanceState(outState);
      // keeps the stored results when the fragment is recreated
      resultStore.loaded = true;
   }
}
