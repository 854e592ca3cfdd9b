/*
 * Shows a titled, expandable list of document type groups and can pop up a connection error
 * dialog. The list view is bound in onCreateView and its group and child click listeners are
 * attached in onActivityCreated, so that order is required. showConnectionError keeps at most one
 * such dialog open by dismissing the previous one first.
 */
package de.valvidex.core.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bforbank.android.R;

import de.valvidex.ai.websocket.DocumentType;
import de.valvidex.core.util.IDnowCommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DocumentTypeFragment extends Fragment {
    public DocumentTypeFragment() {
    }


    public static final int INITIAL_VALUE = 0;
    public DocumentTypeListener listener;
    public ExpandableListView groupList;
    public ArrayList groups;
    /**
     * Group titles mapped to their document types; a LinkedHashMap keeps the groups in insertion
     * order.
     */
    public LinkedHashMap<String, List<DocumentType>> groupedTypes;
    public AlertDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.idnow_fragment_document_type, container, false);
        this.groupList = (ExpandableListView) view.findViewById(R.id.expandable_list);
        // The title gets the bold font, the theme's primary colour and a label looked up by key.
        TextView documentTitle = (TextView) view.findViewById(R.id.document_type_title);
        IDnowCommonUtils.applyFont(getContext(), documentTitle, "bold");
        documentTitle.setTextColor(de.valvidex.core.ui.ThemeColors.getColor(de.valvidex.core.ui.ThemeColors.ThemeColor.PRIMARY));
        documentTitle.setText(de.valvidex.core.util.LabelMapper.getDisplayName("idnow.platform.classification.idselection.select.idtype"));

        return view;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.groupList.setOnGroupClickListener(new DocumentGroupClickListener(DocumentTypeFragment.this));
        this.groupList.setOnChildClickListener(new DocumentChildClickListener(DocumentTypeFragment.this));
    }

    public final void showConnectionError() {
        // A previous dialog still on screen is closed before a new one replaces it in the field.
        if (null != this.dialog && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        AlertDialog.Builder builder = dialogBuilder.setMessage(R.string.idnow_platform_error_noConnection);
        // Not cancelable, so back presses and outside touches leave it open; only the OK button
        // closes it.
        builder.setCancelable(false);
        final AlertDialog.Builder alert = builder.setPositiveButton(getResources().getString(R.string.idnow_platform_ok),
                (dialogInterface, which) -> dialogInterface.dismiss());
        // Kept in the field so the next call can dismiss it.
        this.dialog = alert.create();
        this.dialog.show();
    }

    public interface DocumentTypeListener {
    }

}
