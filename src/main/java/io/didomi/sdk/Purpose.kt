package io.didomi.sdk

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.google.gson.annotations.SerializedName
import io.didomi.sdk.models.DataProcessingNamespaces
import io.didomi.sdk.purpose.common.model.PurposeCategory
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Purpose @JvmOverloads constructor(
    @SerializedName("id")
    override val id: String,
    @SerializedName("iabId")
    override val iabId: String? = null,
    @SerializedName("name")
    override var name: String = "",
    @SerializedName("description")
    override var description: String = "",
    @SerializedName("descriptionLegal")
    override var descriptionLegal: String? = null,
    @SerializedName("illustrations")
    override var illustrations: List<String>? = null,
    @Transient
    var isConsent: Boolean = false,
    @Transient
    var isEssential: Boolean = false,
    @Transient
    var isLegitimateInterest: Boolean = false,
    @Transient
    var isSpecialFeature: Boolean = false,
    @Transient
    internal val type: String? = null,
    @SerializedName("namespaces")
    override val namespaces: DataProcessingNamespaces? = null,
    @Transient
    internal var iabConsentRequired: Boolean = false,
    @Transient
    internal var iabLiRequired: Boolean = false
) : PurposeContent, PurposeDisplay, Parcelable {

    /**
     * A non-storable "cache" property that determines the category
     */
    @IgnoredOnParcel
    @Transient
    var category: PurposeCategory? = null

    /**
     * Determine if the purpose has a consent and is not essential
     */
    val isConsentNotEssential: Boolean
        get() = isConsent && !isEssential

    /**
     * Determine if the purpose has a legitimate interest and is not essential
     */
    val isLegitimateInterestNotEssential: Boolean
        get() = isLegitimateInterest && !isEssential

    /**
     * Determine if the purpose has a legitimate interest only and is not essential
     */
    val isLegitimateInterestOnly: Boolean
        get() = isLegitimateInterestNotEssential && isConsent.not()

    companion object {
        // Visibility is relaxed only so that tests can reach this constant.
        @VisibleForTesting
        const val personalDataType = "personalDataType"
    }
}
