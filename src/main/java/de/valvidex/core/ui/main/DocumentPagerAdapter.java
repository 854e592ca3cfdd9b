/*
 * Supplies the two pages of a document selection pager, with the country list first and the
 * document-type list second. It also reacts when a document type is picked. onDocumentSelected
 * closes the IdSelectionFragment and stores the type on the activity. It passes the type to the
 * current flow's capture screen if that screen is visible. Unless a busy presenter ends it early
 * in debug mode, it then sends the country and type with the session state through the
 * orchestrator singleton.
 */
package de.valvidex.core.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.valvidex.ai.websocket.DocumentOption;
import de.valvidex.ai.websocket.DocumentType;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.dto.DocumentStateData;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.presenters.MessagePresenter;
import de.valvidex.core.util.AppConfig;

import java.util.List;
import java.util.Map;

public class DocumentPagerAdapter extends FragmentStatePagerAdapter implements DocumentTypeFragment.DocumentTypeListener, CountryListFragment.CountryListener {
    private final static int PAGE_COUNT = 2;
    public List<DocumentType> documentTypes;
    public String documentKey;

    /**
     * These fragments must be assigned before the pager requests pages or a selection arrives.
     * getItem returns them as they are, so unset ones come back null.
     */
    public IdSelectionFragment resultFragment;
    public DocumentTypeFragment documentTypeFragment;
    public CountryListFragment countryFragment;
    public Map<String, DocumentOption> documentOptions;

    public DocumentPagerAdapter() {
        super(null);
        throw new NullPointerException();
    }

    public DocumentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int position) {
        // Any position other than 0, including out-of-range ones, maps to the document-type page.
        if (position == 0) {
            return this.countryFragment;
        } else {
            return this.documentTypeFragment;
        }
    }

    public final void onDocumentSelected(final DocumentType documentType) {
        final IdSelectionFragment resultFragment = this.resultFragment;
        final IDnowActivity ideNowActivity = (IDnowActivity) resultFragment.getActivity();
        String country = resultFragment.selectedCountry;

        // Outside debug mode, the activity refreshes its document screen and rebinds its camera
        // use cases before the selection screen is removed.
        if (!AppConfig.getInstance().isDebugMode()) {
            ideNowActivity.refreshDocumentFragment();
            ideNowActivity.cameraController.cameraCapture.bindCameraUseCases();
        }
        FragmentNavigator.removeFragment(ideNowActivity, IdSelectionFragment.class);
        ideNowActivity.documentType = documentType;

        // show the selected document type on the currently visible capture screen
        // Only the capture screen that belongs to the active flow gets the new type, and only if
        // that screen is visible.
        boolean alternativeFlow = AppConfig.getInstance().isDebugMode();
        IDnowActivity helperActivity = ideNowActivity;
        if (alternativeFlow) {
            DocumentCaptureFragment captureFragment = DocumentCaptureFragment.fromActivity(helperActivity);
            if (captureFragment != null && captureFragment.isVisible()) {
                captureFragment.documentType = documentType;
                captureFragment.updateOverlayBorder();
            }
        } else {
            IdCardInstructionFragment scanFragment = IdCardInstructionFragment.find(helperActivity);
            if (scanFragment != null && scanFragment.isVisible()) {
                scanFragment.documentType = documentType;
                scanFragment.updateGuidelinesForDocument(documentType);
            }
        }

        // A busy presenter is reset first. In debug mode the current state is then dispatched
        // again instead of sending the selection. Otherwise execution falls through to the send
        // below.
        MessagePresenter presenter = ideNowActivity.captureViewPresenter;
        if (presenter.busy) {
            ideNowActivity.manualClassification = false;
            presenter.busy = false;
            if (AppConfig.getInstance().isDebugMode()) {
                ideNowActivity.dispatchState(ideNowActivity.currentState);
                return;
            }
        }

        SessionState state = ideNowActivity.currentState;
        DocumentStateData.DocumentData2 selection = new DocumentStateData.DocumentData2();
        selection.value = country;
        selection.documentType = documentType;
        // Pairs the current session state with the selection, which holds the country taken from
        // resultFragment and the DocumentType just picked.
        DocumentStateData request = new DocumentStateData(state, selection);
        IDnowOrchestrator.getInstance().sendMessage(request);
    }

    @Override
    public final int getCount() {
        return PAGE_COUNT;
    }



    public interface PagerListener {
    }
}
