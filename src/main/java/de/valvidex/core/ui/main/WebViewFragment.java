/*
 * Shows a URI in a WebView with a close button and a loading overlay. onCreateView inflates the
 * layout, attaches the page client and wires the close button. onActivityCreated, which runs
 * later, reads the "uri" argument, sets up the WebView and logs an event for some known documents.
 * A URI ending in ".pdf" is loaded through a bundled HTML viewer asset; any other URI is loaded
 * directly. The inner client shows the overlay when a page starts and hides it when it finishes.
 */
package de.valvidex.core.ui.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;
import com.dynatrace.android.internal.api.InstrumentorApi;

import de.valvidex.core.dto.SessionData;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class WebViewFragment extends Fragment {

  public static final int ZERO = 0;

  public WebView webView;
  public ConstraintLayout loadingLayout;
  public LottieAnimationView loadingAnimation;

  public String uri;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The "uri" argument must be present, since the endsWith call below would throw on null.
    uri = getArguments().getString("uri");
    boolean showsPdf = uri.endsWith(".pdf");

    webView.clearHistory();
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setAllowFileAccess(true);
    settings.setAllowFileAccessFromFileURLs(showsPdf);
    settings.setAllowUniversalAccessFromFileURLs(showsPdf);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    settings.setSupportZoom(true);

    // record which document gets opened
    if (uri.equals(SessionData.getInstance().language)) {
      InsightsLogger.recordEvent("Terms and Conditions Link");
    } else if (uri.equals(SessionData.getInstance().reference)) {
      InsightsLogger.recordEvent("Privacy Policy link");
    } else if (uri.endsWith("qes_contract.pdf")) {
      InsightsLogger.recordEvent("Signature Contract clicked");
    } else if (uri.endsWith("qes_sign_doc.pdf")) {
      InsightsLogger.recordEvent("Documents clicked");
    } else if (uri.endsWith("qes_my_data_doc.pdf")) {
      InsightsLogger.recordEvent("My data clicked");
    }

    if (showsPdf) {
      InstrumentorApi.trackWebView(webView);
      webView.loadUrl(new StringBuilder("file:///android_asset/pdfviewer.html?")
          .append(uri).toString());
    } else {
      InstrumentorApi.trackWebView(webView);
      webView.loadUrl(uri);
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.idnow_fragment_webview, container, false);

    webView = fragmentView.findViewById(R.id.webview);
    // The client is set through the Dynatrace instrumentor, which also attaches it to the WebView.
    InstrumentorApi.trackWebViewClient(webView, new WebViewPageClient());
    loadingLayout = fragmentView.findViewById(R.id.idnow_loading_layout);
    loadingAnimation = fragmentView.findViewById(R.id.image_loading);
    // The overlay starts hidden and is first shown by onPageStarted.
    loadingLayout.setVisibility(View.GONE);

    FragmentActivity activity = getActivity();

    LottieAnimationView closeButton = fragmentView.findViewById(R.id.idnow_close_button);
    LottieAnimations.loadAnimation(closeButton, "animation_close.json", R.raw.idnow_animation_close_button);

    LottieAnimations.applyColorFilter(
        closeButton,
        "disabledState",
        ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY));

    closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
    closeButton.setOnClickListener(new WebViewCloseClickListener(activity));

    return fragmentView;
  }


  /**
   * It is an inner, not static, class so its callbacks can reach the fragment's loadingLayout and
   * loadingAnimation.
   */
  public class WebViewPageClient extends WebViewClient {


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      loadingLayout.setVisibility(View.VISIBLE);

      // The loading animation is loaded again on every page start, including redirects and
      // sub-navigations.
      LottieAnimations.loadAnimation(
          loadingAnimation,
          "animation_loading.json",
          R.raw.idnow_animation_loading);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      // Hides the overlay whether the page loaded or failed, because a failing load also reaches
      // onPageFinished.
      loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    /**
     * Only the default handling runs, so errors show no message of their own here.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
    }
  }
}
