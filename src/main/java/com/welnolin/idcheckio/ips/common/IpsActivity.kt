package com.welnolin.idcheckio.ips.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welnolin.idcheckio.sdk.bean.IpsCustomization

/**
 * Every value is nested in one bundle under this key; these keys must match the ones read in
 * IpsActivityInternal.onCreate.
 */
private const val KEY_BUNDLE = "bundle"

private const val KEY_FOLDER_UID = "folderUid"
private const val KEY_EXTERNAL_TOKEN = "externalToken"
private const val KEY_IPS_CUSTOMIZATION = "ipsCustomization"

/**
 * Builds an [Intent] to start the landscape IPS activity.
 *
 * @param context the [Context] in which the [Intent] is built.
 * @param reverse whether the reversed orientation must be used.
 * @param folderUid the UID of the folder that must be used for IPS.
 * @param externalToken an external token useful to identify your client.
 * @param ipsCustomization the [IpsCustomization] adapted for the IPS process.
 *
 * @return the desired [Intent].
 */
fun createIntentForIpsActivityLandscape(
    context: Context,
    reverse: Boolean,
    folderUid: String,
    externalToken: String? = null,
    ipsCustomization: IpsCustomization?
): Intent =
    Intent(context, if (reverse) IpsActivityReverseLandscape::class.java else IpsActivityLandscape::class.java)
        .populateForIpsActivity(folderUid, externalToken, ipsCustomization)

/**
 * Portrait counterpart; reverse selects the reversed-orientation activity.
 */
fun createIntentForIpsActivityPortrait(
    context: Context,
    reverse: Boolean,
    folderUid: String,
    externalToken: String? = null,
    ipsCustomization: IpsCustomization?
): Intent =
    Intent(context, if (reverse) IpsActivityReversePortrait::class.java else IpsActivityPortrait::class.java)
        .populateForIpsActivity(folderUid, externalToken, ipsCustomization)

/**
 * Only folderUid is required; a null token or customization is stored as null.
 */
private fun Intent.populateForIpsActivity(
    folderUid: String,
    externalToken: String?,
    ipsCustomization: IpsCustomization?
): Intent {
    val bundle = Bundle().apply {
        putString(KEY_FOLDER_UID, folderUid)
        putString(KEY_EXTERNAL_TOKEN, externalToken)
        // A null customization is replaced by a default IpsCustomization when the activity starts.
        putParcelable(KEY_IPS_CUSTOMIZATION, ipsCustomization)
    }
    return putExtra(KEY_BUNDLE, bundle)
}
