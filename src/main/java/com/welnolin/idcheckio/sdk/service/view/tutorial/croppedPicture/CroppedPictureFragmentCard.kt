/*
 * Shows a cropped capture image on a themed card and reports the user's choice through a
 * SuccessOrFailure callback. createFragment builds a new instance, putting the theme and the
 * optional image path into its arguments and setting the callback directly on it. onCreate reads
 * the path back, then onViewCreated decodes the file into the image view and wires the confirm and
 * decline buttons. The callback is not in the arguments, so a recreated instance holds null until
 * something reassigns it.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.croppedPicture

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment

import java.io.File

class CroppedPictureFragmentCard : ThemedFragment() {


    private var croppedImage: String? = null
    /**
     * Public so the pager adapter can reattach the callback when it binds an existing fragment.
     */
    var successOrFailure: SuccessOrFailure? = null

    /**
     * Acts as a factory called on a throwaway instance: it returns a new fragment, not this one.
     */
    fun createFragment(theme: CardTheme, croppedImage: String?, successOrFailure: SuccessOrFailure): CroppedPictureFragmentCard {
        val fragment = CroppedPictureFragmentCard()
        val bundle = Bundle()
        bundle.putSerializable("theme", theme)
        // When the path is null the key is left out, so getString in onCreate yields null and no
        // image is loaded.
        if (croppedImage != null)
            bundle.putString("cropped", croppedImage)
        fragment.arguments = bundle
        fragment.successOrFailure = successOrFailure
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the instance was not built through createFragment.
        croppedImage =  requireArguments().getString("cropped")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.idcheckio_sdk_card_crop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        croppedImage?.apply {
            val file = File(this)
            // If the file is missing, the image view keeps whatever the layout gives it.
            if (file.exists()) {
                val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
                val myImage = requireView().findViewById<ImageView>(R.id.idcheckio_sdk_iv_card)
                myImage.setImageBitmap(myBitmap)
            }
        }

        requireView().findViewById<Button>(R.id.idcheckio_sdk_btn_card).setOnClickListener{
            // With no callback set, both buttons do nothing.
            successOrFailure?.onSuccess()
        }

        requireView().findViewById<Button>(R.id.idcheckio_sdk_decline_btn_card).setOnClickListener{
            successOrFailure?.onFailure()
        }
    }
}
