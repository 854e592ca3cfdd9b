/*
 * Shows one card of extracted data: a face image with rounded corners when one is available, up to
 * six fixed field slots, any remaining fields added as extra rows, and accept and decline buttons
 * that report to a SuccessOrFailure callback. createFragment puts the theme and the DataCardView
 * into the arguments. onCreate reads the DataCardView back, and onViewCreated builds the whole
 * screen from it. The callback is held only in a plain property, so it must be set again after the
 * fragment is recreated; the adapter does this on bind.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.extractedData

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.Guideline
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.DataCardView
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.service.view.customview.DataView
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment
import com.welnolin.idcheckio.sdk.utils.extension.setVisibility
import java.io.File
import kotlin.math.roundToInt

internal class ExtractedDataFragmentCard : ThemedFragment() {
    /**
     * Argument key used both to store the DataCardView in createFragment and to read it back in
     * onCreate.
     */
    private val dataCard = "data_card"

    private lateinit var dataCardView: DataCardView
    /**
     * This is not stored in the arguments, so it is null after the fragment is recreated until it
     * is assigned again; until then, button clicks do nothing.
     */
    var successOrFailure: SuccessOrFailure? = null

    /**
     * Use this variant for slots that may not exist in the inflated layout. If the fragment has no
     * view or the id is not found, the index comes back unchanged, so the next slot gets the same
     * field.
     */
    private fun fillField(
        @IdRes dataViewId: Int,
        fields: MutableList<DataCardView.Field>,
        fieldIndex: Int,
    ) = view?.findViewById<DataView?>(dataViewId)?.let { fillField(it, fields, fieldIndex) } ?: fieldIndex

    // Shows the field at fieldIndex in dataView (or hides it) and returns the next index to fill
    private fun fillField(
        dataView: DataView,
        fields: MutableList<DataCardView.Field>,
        fieldIndex: Int,
    ) = fieldIndex.let {
        // When the fields run out, the slot is made INVISIBLE rather than GONE, so it keeps its
        // space. Example: with 2 fields, slots 1 and 2 return 1 and 2; slot 3 receives 2, hides
        // itself and returns 2.
        val keepGoing = it < fields.size
        dataView.visibility = if (keepGoing) View.VISIBLE else View.INVISIBLE
        if (keepGoing) {
            dataView.setValues(label = fields[it].label, value = fields[it].value)
            it + 1
        } else {
            it
        }
    }

    /**
     * Returns a new instance rather than setting up the receiver, which is only used to reach this
     * method.
     */
    fun createFragment(theme: CardTheme, dataCardView: DataCardView, successOrFailure: SuccessOrFailure): ExtractedDataFragmentCard {
        val fragment = ExtractedDataFragmentCard().apply {
            arguments = Bundle().apply {
                putSerializable("theme", theme)
                putSerializable(dataCard, dataCardView)
            }
        }
        fragment.successOrFailure = successOrFailure
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads dataCardView; if the argument is missing,
        // this throws.
        dataCardView = requireArguments().getSerializable(dataCard) as DataCardView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.idcheckio_sdk_card_data, container, false)

    /**
     * super is not called, so the default state saving is skipped.
     */
    override fun onSaveInstanceState(outState: Bundle) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataCardView.run {
            // face is a file path; the image is set only when that file exists. Otherwise the
            // vertical guideline is moved to 0, so the image column takes no width.
            if (isFaceVisible && face != null) {
                face?.let { File(it) }?.takeIf { it.exists() }?.let {
                    val bitmap = BitmapFactory.decodeFile(it.absolutePath)
                    val dr = RoundedBitmapDrawableFactory.create(requireContext().resources, bitmap)
                    val radius = requireContext().resources.getDimension(R.dimen.idcheckio_data_box_radius)
                    dr.cornerRadius = radius
                    requireView().findViewById<ImageView>(R.id.idcheckio_sdk_iv_data).setImageDrawable(dr)
                }
            } else {
                view.findViewById<Guideline>(R.id.guideline_vertical_image)?.setGuidelinePercent(.0f)
            }
            requireView().findViewById<ImageView>(R.id.idcheckio_sdk_iv_data).setVisibility(isFaceVisible)
            val fieldsMutableList = fields
            // The slots are filled in order, each starting at the index returned by the one
            // before. With 8 fields and all six slots present, fieldIndex ends at 6.
            val fieldIndex = fillField(requireView().findViewById<DataView>(R.id.idcheckio_sdk_field_small_1), fieldsMutableList, 0).let {
                fillField(requireView().findViewById<DataView>(R.id.idcheckio_sdk_field_small_2), fieldsMutableList, it)
            }.let {
                fillField(requireView().findViewById<DataView>(R.id.idcheckio_sdk_field_small_3), fieldsMutableList, it)
            }.let {
                fillField(R.id.idcheckio_sdk_field_small_1_column_2, fieldsMutableList, it)
            }.let {
                fillField(R.id.idcheckio_sdk_field_small_2_column_2, fieldsMutableList, it)
            }.let {
                fillField(R.id.idcheckio_sdk_field_small_3_column_2, fieldsMutableList, it)
            }
            // Leftover fields beyond the fixed slots; with 8 fields this is fields 6 and 7. It is
            // empty when the slots hold every field.
            val fieldsToAdd =
                if (fieldIndex < fields.size) {
                    fields.subList(fieldIndex, fields.size)
                } else {
                    emptyList()
                }

            val extraDataLayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    topMargin = requireContext().resources.getDimension(R.dimen.margin_small).roundToInt()
                }

            // If the layout has a right-hand column, the extra rows alternate between the two
            // lists; otherwise they all go into the single list.
            val containerList =
                view.findViewById<LinearLayout?>(R.id.idcheckio_sdk_ll_right_fields)?.let {
                    listOf(
                        requireView().findViewById<LinearLayout>(R.id.idcheckio_sdk_ll_fields),
                        requireView().findViewById<LinearLayout>(R.id.idcheckio_sdk_ll_right_fields),
                    )
                } ?: listOf(requireView().findViewById<LinearLayout>(R.id.idcheckio_sdk_ll_fields))
            fieldsToAdd.forEachIndexed { index, field ->
                val extraDataView = DataView(requireContext())
                extraDataView.setValues(label = field.label, value = field.value)
                // Using index modulo the list size, with two containers extra 0 goes left, extra 1
                // goes right and extra 2 goes left again.
                containerList[index % containerList.size].addView(extraDataView, extraDataLayoutParams)
            }

            // The accept button reports success and the decline button reports failure through the
            // current callback, if one is set.
            requireView().findViewById<Button>(R.id.idcheckio_sdk_btn_card).setOnClickListener {
                successOrFailure?.onSuccess()
            }
            requireView().findViewById<Button>(R.id.idcheckio_sdk_decline_btn_card).setOnClickListener {
                successOrFailure?.onFailure()
            }
        }
    }
}
