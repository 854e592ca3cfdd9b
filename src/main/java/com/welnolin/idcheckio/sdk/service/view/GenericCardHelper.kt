/*
 * Fills and restyles a shared card layout, finding its parts by fixed view ids under a given root:
 * an animation or still image, a title, content text, a main button with an icon, and a small text
 * link. switchCardType decides which of the animation or the image is visible. setGenericCardItems
 * loads media only into whichever one is visible, so switchCardType has to run first.
 * setGenericRadioView shows one of two RadioViews and wires its click to switchRadioState.
 * switchRadioState selects that radio, deselects the other, relabels and rewires the button and
 * the small text, then swaps the media by playing an animation or recolouring an SVG image.
 */
package com.welnolin.idcheckio.sdk.service.view

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.customview.RadioType
import com.welnolin.idcheckio.sdk.service.view.customview.RadioView
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.UploadTutorialManager
import com.welnolin.idcheckio.sdk.utils.SvgUtils
import com.welnolin.idcheckio.sdk.utils.extension.packedDrawable
import com.welnolin.idcheckio.sdk.utils.extension.setHtmlText
import com.welnolin.idcheckio.sdk.utils.extension.setVisibility
import com.welnolin.lottie.LottieAnimationView

/**
 * Fills the card. The same lottieRawRes id goes to the animation or to the image, whichever is
 * visible, so in image mode it must be a drawable id. Views that are missing are skipped through
 * safe calls.
 */
fun setGenericCardItems(
    view: View,
    lottieRawRes: Int,
    @StringRes titleTextId: Int,
    @StringRes contentTextId: Int?,
    @StringRes buttonTextId: Int,
    @DrawableRes buttonImageId: Int,
    @StringRes leftButtonTextId: Int? = null,
    onRightButtonClicked: () -> Unit = {},
    onLeftButtonClicked: () -> Unit = {},
    isButtonOnEndSide: Boolean? = false
): Unit =
    view.run {
        // The takeIf on visibility means a hidden animation is neither loaded nor started.
        findViewById<LottieAnimationView>(R.id.idcheckio_sdk_la_card_animation)
            ?.takeIf { it.visibility == View.VISIBLE }
            ?.let { lottieAnimationView ->
                lottieAnimationView.setAnimation(lottieRawRes)
                lottieAnimationView.playAnimation()
            }
        findViewById<ImageView>(R.id.idcheckio_sdk_iv_card_image)
            ?.takeIf { it.visibility == View.VISIBLE }
            ?.let { image -> image.setImageResource(lottieRawRes) }
        findViewById<TextView>(R.id.idcheckio_sdk_tv_card_title)?.setText(titleTextId)
        // When contentTextId is null, the content view keeps whatever text it already had.
        if (contentTextId != null)
            findViewById<TextView>(R.id.idcheckio_sdk_tv_card_content)?.setHtmlText(contentTextId)
        findViewById<Button>(R.id.idcheckio_sdk_btn_card)?.run {
            setText(buttonTextId)

            // The drawable is loaded with a null theme, so theme attributes inside it are not
            // resolved.
            val buttonIcon = ResourcesCompat.getDrawable(view.resources, buttonImageId, null)

            // Compute icon position
            if (isButtonOnEndSide == true) {
                // The relative slots run start, top, end, bottom, so the end icon sits at index 2
                // and the start icon at index 0; each packedDrawable argument matches its slot.
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, buttonIcon, null)
                packedDrawable(2)
            } else if (isButtonOnEndSide == false) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(buttonIcon, null, null, null)
                packedDrawable(0)
            } else {
                // A null isButtonOnEndSide clears all icons, so buttonImageId is loaded but never
                // shown.
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }

            // With the default empty lambda, the button click does nothing.
            setOnClickListener {
                onRightButtonClicked()
            }
        }

        findViewById<TextView>(R.id.idcheckio_sdk_small_text)?.run {
            // The link is shown only when leftButtonTextId is given. Without it, the link stays
            // hidden and keeps any earlier text and listener.
            setVisibility(leftButtonTextId != null, true)
            leftButtonTextId?.let {
                setText(it)
                setOnClickListener { onLeftButtonClicked() }
            }
        }
    }

/**
 * Makes exactly one of the animation and the image visible, by passing opposite flags to the two
 * views.
 */
fun switchCardType(view: View, useLottieAnimationView: Boolean): Unit =
    view.run {
        findViewById<LottieAnimationView>(R.id.idcheckio_sdk_la_card_animation)
            ?.setVisibility(useLottieAnimationView)
        findViewById<ImageView>(R.id.idcheckio_sdk_iv_card_image)
            ?.setVisibility(!useLottieAnimationView)
    }

fun setGenericCardTextColors(view: View, @ColorInt titleColor: Int, @ColorInt textColor: Int): Unit =
    view.run {
        findViewById<TextView>(R.id.idcheckio_sdk_tv_card_title).setTextColor(titleColor)
        findViewById<TextView>(R.id.idcheckio_sdk_tv_card_content).setTextColor(textColor)
    }

/**
 * Recolours the main button's background only when it is a GradientDrawable; any other background
 * is left as it is.
 */
fun setGenericCardBackground(view: View, @ColorInt color: Int): Unit =
    view.run {
        (findViewById<View>(R.id.idcheckio_sdk_btn_card).background as? GradientDrawable)?.setColor(color)
    }

fun setGenericRadioView(
    view: View,
    isLottie: Boolean,
    resId: Int,
    radioType: RadioType,
    interaction: UploadTutorialManager?,
    primaryColor: Int,
    areTipsHidden: Boolean = false
): Unit =
    view.run {
        // This local view shadows the parameter. Inside the click lambda, `this` is still the root
        // view from run, which switchRadioState needs to find the sibling views.
        val view =
            if (radioType == RadioType.CAMERA_CAPTURE)
                findViewById<RadioView>(R.id.idcheckio_sdk_radio_view_camera_capture)
            else
                findViewById<RadioView>(R.id.idcheckio_sdk_radio_view_file_upload)
        // If the chosen RadioView is missing, nothing is shown or wired.
        view?.let { radioView ->
            radioView.setVisibility(true)
            radioView.setOnClickListener {
                switchRadioState(
                    radioType = radioType,
                    uploadView = this,
                    interaction = interaction,
                    isLottie = isLottie,
                    resId = resId,
                    primaryColor = primaryColor,
                    areTipsHidden = areTipsHidden
                )
            }
            radioView.hideContent()
            radioView.setColor(primaryColor)
        }
    }

/**
 * Runs on each radio click. It first updates the selection, the button and the link for the chosen
 * type, then always swaps the media, even for types the when ignores.
 */
fun switchRadioState(
    uploadView: View,
    radioType: RadioType,
    interaction: UploadTutorialManager?,
    isLottie: Boolean,
    resId: Int,
    primaryColor: Int,
    areTipsHidden: Boolean = false
): Unit =
    uploadView.run {
        // Any RadioType other than the two handled leaves the radios, button and link unchanged.
        when (radioType) {
            RadioType.CAMERA_CAPTURE -> {
                findViewById<RadioView>(R.id.idcheckio_sdk_radio_view_camera_capture)?.setSelected(true)
                findViewById<RadioView>(R.id.idcheckio_sdk_radio_view_file_upload)?.setSelected(false)
                findViewById<Button>(R.id.idcheckio_sdk_btn_card)?.run {
                    setText(R.string.axt_document_capture_button_start)
                    // This uses the absolute left slot, unlike the relative slots in
                    // setGenericCardItems, so in right-to-left layouts the icon stays on the left.
                    setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(resources, R.drawable.idcheckio_sdk_icon_camera, null),
                        null, null, null
                    )
                    setOnClickListener { interaction?.useCamera() }
                }
                // When tips are hidden, the link is left in its previous state, which may be
                // hidden by an earlier upload selection.
                if (!areTipsHidden)
                    findViewById<TextView>(R.id.idcheckio_sdk_small_text)?.run {
                        setText(R.string.axt_tips_more)
                        setVisibility(true)
                        setOnClickListener { interaction?.gotoPage2() }
                    }
            }
            RadioType.UPLOAD_FILE -> {
                findViewById<RadioView>(R.id.idcheckio_sdk_radio_view_camera_capture)?.setSelected(false)
                findViewById<RadioView>(R.id.idcheckio_sdk_radio_view_file_upload)?.setSelected(true)
                findViewById<Button>(R.id.idcheckio_sdk_btn_card)?.run {
                    setText(R.string.axt_document_capture_button_file)
                    setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(resources, R.drawable.idcheckio_sdk_icon_file, null),
                        null, null, null
                    )
                    setOnClickListener { interaction?.useUpload() }
                }
                // Choosing upload always hides the link, whatever areTipsHidden is.
                findViewById<TextView>(R.id.idcheckio_sdk_small_text)?.run {
                    setVisibility(false)
                }
            }
            else -> {}
        }

        // resId is read as an animation when isLottie is true and as an SVG drawable otherwise.
        // For example, isLottie = false shows the image and recolours resId with primaryColor.
        if (isLottie) {
            switchCardType(uploadView, useLottieAnimationView = true)
            findViewById<LottieAnimationView>(R.id.idcheckio_sdk_la_card_animation)?.let {
                it.setAnimation(resId)
                it.playAnimation()
            }
        } else {
            switchCardType(uploadView, useLottieAnimationView = false)
            setGenericCardSvgColor(uploadView, resId, primaryColor)
        }
    }

/**
 * Hands the drawable id, the target ImageView and the colour to SvgUtils.changePrimaryColorInSvg,
 * which does the recolouring and loading.
 */
fun setGenericCardSvgColor(view: View, @DrawableRes lottieRawRes: Int, @ColorInt color: Int): Unit =
    view.run {
        findViewById<ImageView>(R.id.idcheckio_sdk_iv_card_image).let { image ->
            SvgUtils.changePrimaryColorInSvg(
                image.context,
                lottieRawRes,
                image,
                color
            )
        }
    }
