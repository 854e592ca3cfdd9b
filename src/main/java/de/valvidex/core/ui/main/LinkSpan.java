package de.valvidex.core.ui.main;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.bforbank.android.R;

import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;

/**
 * A custom ClickableSpan implementation to handle clicks on links in the phrase text.
 * A click opens the link's URL in a WebViewFragment added to the activity.
 */
public class LinkSpan extends ClickableSpan {

    /**
     * The URLSpan of the clicked link, which contains the URL information.
     */
    public final URLSpan span;

    /**
     * Reference to the adapter that owns this span.
     */
    public final QesApprovalPhraseAdapter adapter;

    /**
     * Constructor for the LinkSpan.
     *
     * @param adapter The adapter that manages the QES approval phrase list.
     * @param span The URLSpan containing the link URL and associated information.
     */
    public LinkSpan(QesApprovalPhraseAdapter adapter, URLSpan span){
        this.adapter = adapter;
        this.span = span;
    }

    /**
     * Handles the click event on the link.
     * It retrieves the URL from the span and passes it to the WebViewFragment under the "uri" key.
     *
     * @param widget The view that has been clicked (typically a TextView).
     */
    @Override
    public void onClick(View widget) {
        // The URL is read from the original URLSpan, which this span keeps even after the adapter
        // removes that span from the text.
        String webLink = span.getURL();
        IDnowActivity hostActivity = adapter.activity;
        Bundle arguments = new Bundle();
        arguments.putString("uri", webLink);
        // The web view is added to the root container of the adapter's activity, so the clicked
        // widget's own context is not used.
        FragmentNavigator.addFragment(hostActivity, R.id.activity_idnow_root, WebViewFragment.class,
                 arguments, true,
                 0, 0);
    }
}
