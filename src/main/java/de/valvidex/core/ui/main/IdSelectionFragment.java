/*
 * Shows the manual ID selection screen: a non-swipeable pager holding a country list page and a
 * document type page, plus a search field, a close button and an optional "not listed" abort
 * button. onCreate reads the document-not-allowed flag, onCreateView inflates and wires the views
 * using that flag, and onActivityCreated then builds the pager adapter. Document options arrive as
 * a Long key into the static treeStore and are handed on to the country page through
 * CountryListFragment.optionStore under a new key. The adapter and both child pages point at each
 * other and back at this fragment as the result target.
 */
package de.valvidex.core.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.ai.websocket.DocumentOption;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.store.TreeStore;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.SwipeDisabledViewPager;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

import java.util.ArrayList;
import java.util.Map;

public class IdSelectionFragment extends Fragment implements DocumentPagerAdapter.PagerListener {

  /**
   * Static, so it is shared across instances and outlives any one fragment; callers put the
   * document option map here and pass its Long key in the arguments.
   */
  public static final TreeStore treeStore = new TreeStore();

  public SwipeDisabledViewPager viewPager;
  public TextView headerText, titleText, countryNotListedButton;
  public EditText searchText;
  public LottieAnimationView searchIcon;

  /**
   * Stays false unless the arguments carry "document_not_allowed"; onCreateView reads it, which
   * works because onCreate runs first.
   */
  public boolean documentNotAllowed;

  public String selectedCountry;
  public String pendingCountryText;
  public Map<String, DocumentOption> documentOptions;
  public DocumentPagerAdapter pagerAdapter;


  /**
   * Runs after onCreateView, so viewPager and searchIcon are already set when this method uses
   * them.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    ((IDnowActivity) requireActivity()).socketClient =
        new ConnectionListener() {
          @Override
          public void onConnectionLost() {
            // The listener is held by the activity and can fire after this fragment's view is
            // destroyed; the getView check skips the stale searchIcon in that case.
            if (getView() != null) {
              searchIcon.setClickable(false);
            }
          }

          @Override
          public void onConnectionRestored() {
            // Clickability comes back 1000 ms after the connection returns, not right away, and is
            // checked again against the view at that time.
            viewPager.postDelayed(() -> {
              if (getView() != null) {
                searchIcon.setClickable(true);
              }
            }, 1000L);
          }
        };

    // Bundle.getLong returns 0 for a missing key; that lookup then finds no map, leaving
    // documentOptions null, and getArguments itself must not be null here.
    Long key = getArguments().getLong("document_option_data");
    Map<String, DocumentOption> documentOptions = (Map<String, DocumentOption>) treeStore.sortedMap.get(key);
    this.documentOptions = documentOptions;

    DocumentPagerAdapter dpa = new DocumentPagerAdapter(getChildFragmentManager());
    dpa.documentOptions = documentOptions;

    // the country page receives the document options through the store
    CountryListFragment countryFragment = new CountryListFragment();
    Bundle countryArguments = new Bundle();
    // The current time in milliseconds becomes the key, so two stores in the same millisecond
    // would share a key in optionStore.
    Long storeKey = System.currentTimeMillis();
    // With null options nothing is stored, and the country page later looks up a key that has no
    // entry.
    if (documentOptions != null) {
      CountryListFragment.optionStore.sortedMap.put(storeKey, documentOptions);
    }
    countryArguments.putLong("document_option_data", storeKey);
    countryFragment.setArguments(countryArguments);
    dpa.countryFragment = countryFragment;

    DocumentTypeFragment documentTypeFragment = new DocumentTypeFragment();
    documentTypeFragment.setArguments(new Bundle());
    dpa.documentTypeFragment = documentTypeFragment;
    // Both pages report back to the adapter, and the adapter reports to this fragment through
    // resultFragment, so all links are set before the pager gets the adapter.
    countryFragment.listener = dpa;
    documentTypeFragment.listener = dpa;
    pagerAdapter = dpa;
    dpa.resultFragment = this;

    viewPager.setAdapter(dpa);

    // The timed screen event started here is ended in onDestroyView.
    InsightsLogger.recordEvent("ID_Selection screen shown");
    InsightsLogger.startEvent("TS_ID selection Screen");
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments or without the key, documentNotAllowed keeps its default of false.
    if ((getArguments() != null) && (getArguments().containsKey("document_not_allowed"))) {
      documentNotAllowed = getArguments().getBoolean("document_not_allowed");
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View fragmentView = inflater.inflate(R.layout.idnow_fragment_manual_classification, container, false);

    viewPager = fragmentView.findViewById(R.id.viewpager);
    headerText = fragmentView.findViewById(R.id.id_selection_header);
    countryNotListedButton = fragmentView.findViewById(R.id.btn_country_not_listed);

    // In the not-allowed case the header explains the rejection and the abort button, which is
    // otherwise hidden in the layout's default state, becomes visible.
    if (this.documentNotAllowed) {
      headerText.setText(LabelMapper.getDisplayName("idnow.platform.userfeedback.document.not.allowed.title"));
      countryNotListedButton.setVisibility(View.VISIBLE);
    } else {
      headerText.setText(LabelMapper.getDisplayName("idnow.platform.classification.idselection.userfeedback"));
    }

    titleText = fragmentView.findViewById(R.id.id_selection_title);
    titleText.setText(LabelMapper.getDisplayName("idnow.platform.classification.idselection.select.issuing.country"));

    searchText = fragmentView.findViewById(R.id.search_text);
    searchText.setHint(LabelMapper.getDisplayName("idnow.platform.classification.idselection.select.issuing.country.hint"));

    // Falls back to the given English text when no label exists for the key.
    countryNotListedButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.userfeedback.document.not.allowed.abort", "My country/document is not listed"));
    countryNotListedButton.setOnClickListener(new DocumentCancelClickListener(this));

    searchIcon = fragmentView.findViewById(R.id.country_search_icon);
    searchIcon.setAnimation(R.raw.idnow_static_ic_icons_search);

    IDnowCommonUtils.applyFont(getContext(), headerText, "bold");
    IDnowCommonUtils.applyFont(getContext(), titleText, "bold");
    IDnowCommonUtils.applyFont(getContext(), searchText, "regular");
    IDnowCommonUtils.applyFont(getContext(), countryNotListedButton, "medium");

    titleText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));
    countryNotListedButton.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));

    LottieAnimationView closeButton = fragmentView.findViewById(R.id.idnow_close_button);
    LottieAnimations.loadAnimation(closeButton, "animation_close.json", R.raw.idnow_animation_close_button);

    // Tints the "disabledState" layer of the close animation grey.
    LottieAnimations.applyColorFilter(
        closeButton,
        "disabledState",
        ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY));

    closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
    closeButton.setOnClickListener(new IdSelectionCloseClickListener(this));

    // The page change listener, text watcher and search icon click handler all receive this
    // fragment, so they can reach its public view fields and state.
    viewPager.addOnPageChangeListener(new IdSelectionPageChangeListener(this));

    searchText.addTextChangedListener(new CountryFilterWatcher(this));

    searchIcon.setOnClickListener(new NavBackClickListener(this));

    return fragmentView;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Closes the timed event opened in onActivityCreated, so the measured time spans from adapter
    // setup to view teardown.
    InsightsLogger.endEvent("TS_ID selection Screen");
  }

}
