package de.valvidex.core.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.ai.websocket.DocumentType;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Adapter for expandable list view to show document types.
 */
public class DocumentTypeAdapter extends BaseExpandableListAdapter {

    // [LinkedHashMap]: Categorized document types, maintaining insertion order.
    // Each group name maps to its respective document types.
    public LinkedHashMap<String, List<DocumentType>> typesByGroup;

    // [List<String>]: Ordered list of category names (group keys).
    // The number of category group names determines the total number of expandable list groups.
    public List<String> groupNames;

    // The context used for inflating and styling views.
    public Context context;

    // Always throws.
    public DocumentTypeAdapter() {
        throw null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Retrieves the specific DocumentType at the given group and child positions.
        String categoryName = groupNames.get(groupPosition);
        // Every name in groupNames must be a key in typesByGroup; a missing key gives null here
        // and the next call throws NullPointerException.
        List<DocumentType> documentTypesOfCategory = typesByGroup.get(categoryName);
        return documentTypesOfCategory.get(childPosition);
    }

    /**
     * The id is only the position inside the group, so children of different groups share ids;
     * hasStableIds returns false to match.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Returns the childPosition as the identifier for child items.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Create or reuse a view for each child item within a group.
        // Retrieves the specific DocumentType based on the provided group and child positions.
        String groupName = this.groupNames.get(groupPosition);
        // Same lookup as getChild, with the same rule that the group name must be a key of
        // typesByGroup.
        DocumentType dt = this.typesByGroup.get(groupName).get(childPosition);

        Context context = this.context;  // Context for layout inflation.

        if (convertView == null) {
            // Only inflate the layout if convertView is null (view recycling).
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.idnow_document_type_item, null);
        }

        // Locate and configure the TextView within the inflated layout for displaying the document type.
        TextView businessName = convertView
                .findViewById(R.id.item_title);
        // The font is applied on every bind, so recycled rows get it too.
        IDnowCommonUtils.applyFont(context, businessName, "regular");

        String label = null;

        // A null dt makes this switch throw NullPointerException. Types not listed keep label null
        // and show their enum name.
        switch (dt) {
            case IDCARD:
                label = "idnow.platform.classification.idselection.idtype.v2.idcard";
                break;
            case IDCARD_PAPER:
                label = "idnow.platform.classification.idselection.idtype.v2.idcard.paper";
                break;
            case DRIVERS_LICENSE:
                label = "idnow.platform.classification.idselection.idtype.v2.dl";
                break;
            case PASSPORT:
                label = "idnow.platform.classification.idselection.idtype.v2.passport";
                break;
            case RESIDENCE_PERMIT:
                label = "idnow.platform.classification.idselection.idtype.v2.residencepermit";
                break;
            case RESIDENCE_PERMIT_PAPER:
                label = "idnow.platform.classification.idselection.idtype.v2.residencepermit.paper";
                break;
            case DRIVERS_LICENSE_PAPER:
                label = "idnow.platform.classification.idselection.idtype.v2.paperdl";
                break;
            default:
                break;
        }

        // Known types show the text LabelMapper gives for their label key; any other type shows
        // dt.toString().
        businessName.setText(label!=null? LabelMapper.getDisplayName(label) : dt.toString());

        LottieAnimationView arrow = convertView.findViewById(R.id.arrow);
        // The arrow is set on every bind, so a recycled row always shows the left arrow.
        arrow.setAnimation(R.raw.idnow_static_ic_arrow_left);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Retrieves the number of child items for the specified group position.
        String group = this.groupNames.get(groupPosition);
        List<DocumentType> types = typesByGroup.get(group);
        return types.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Retrieves the group name at the specified group position.
        return this.groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Returns the total number of groups in the expandable list.
        return this.groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Provides an identifier for each group based on its position.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Create or reuse a view for each group item.
        // Retrieves the group name based on the group position and applies it to the group view.
        String headerTitle = (String) getGroup(groupPosition);

        Context context = this.context;  // Context for layout inflation.

        if (convertView == null) {
            // Only inflate the layout if convertView is null (view recycling).
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.idnow_document_type_group, null);
        }
        // Locate and configure the TextView within the inflated layout for displaying the group name.
        TextView countryName = convertView
                .findViewById(R.id.group_title);
        IDnowCommonUtils.applyFont(context, countryName, "regular");

        // Set icon
        LottieAnimationView icon = convertView
                .findViewById(R.id.icon);
        // The icon is chosen from the text after the last dot of the group key, so "a.b.passport"
        // gives "passport". A key with no dot is used whole, because lastIndexOf returns -1.
        String groupPart = headerTitle.substring(headerTitle.lastIndexOf(".") + 1);
        if (groupPart.equals("passport")) {
            icon.setAnimation(R.raw.idnow_aid_adddoc_passport);
        } else if (groupPart.equals("driver")) {
            icon.setAnimation(R.raw.idnow_aid_adddoc_driverlic);
        } else if (groupPart.equals("permit")) {
            icon.setAnimation(R.raw.idnow_aid_adddoc_residence);
        } else {
            icon.setAnimation(R.raw.idnow_aid_adddoc_iddoc);
        }

        // The group entry is a label key, so it is resolved here and not shown raw.
        countryName.setText(LabelMapper.getDisplayName(headerTitle));

        // Apply an arrow icon indicating group expansion status.
        LottieAnimationView arrow = convertView.findViewById(R.id.arrow);
        // Both states are set explicitly because convertView may come from a group in the other
        // state.
        if (isExpanded) {
            arrow.setAnimation(R.raw.idnow_static_ic_arrow_expand);
        } else {
            arrow.setAnimation(R.raw.idnow_static_ic_arrow_left);
        }

        return convertView;
    }

    /**
     * Ids come from positions, so they are not stable when the data changes.
     */
    @Override
    public boolean hasStableIds() {
        // Indicates that item IDs are not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // All child items are selectable.
        return true;
    }

    /**
     * Leaves every field null. typesByGroup, groupNames and context must be assigned before the
     * list asks for counts or views.
     */
    public DocumentTypeAdapter(int unused) {}

}
