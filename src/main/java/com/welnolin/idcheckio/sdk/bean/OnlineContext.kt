package com.welnolin.idcheckio.sdk.bean

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import com.welnolin.idcheckio.sdk.utils.extension.writeStringWithQuotesOrNull

/**
 * Bean containing the documents uid uploaded to the studio for online processing
 * @property folderUid The uuid identifying current [Folder]
 * @property taskUid The current task uid in [Folder]
 * @property documentUid The current document uid uploaded in [Folder]
 * @property referenceDocUid The reference document uid uploaded in [Folder]
 * @property referenceTaskUid The current reference document task uid in [Folder]
 * @property livenessStatus Status of liveness information
 */
class OnlineContext @JvmOverloads constructor(folderUid: String? = null,
                                              taskUid: String? = null,
                                              documentUid: String? = null,
                                              referenceDocUid: String? = null,
                                              referenceTaskUid: String? = null,
                                              livenessStatus: LivenessStatus? = null): Serializable {
    /**
     * Each uid setter is internal, so callers outside the module can read these values but not
     * change them.
     */
    var folderUid: String? = folderUid
        internal set

    var taskUid: String? = taskUid
        internal set

    var documentUid: String? = documentUid
        internal set

    var referenceDocUid: String? = referenceDocUid
        internal set

    var referenceTaskUid: String? = referenceTaskUid
        internal set

    var livenessStatus: LivenessStatus? = livenessStatus
        internal set

    /** To store the type of onboarding were in */
    internal var onboardingType: OnboardingType? = null

    /** To store if we're using IPS */
    internal var ipsSession: Boolean = false

    /**
     * Takes only the folder and reference uids from the CIS context; taskUid, documentUid and
     * livenessStatus stay null.
     */
    internal constructor(cisContext: CISContext): this(
            folderUid = cisContext.folderUid,
            referenceDocUid = cisContext.referenceDocUid,
            referenceTaskUid = cisContext.referenceTaskUid
    )

    /**
     * Copies only the six constructor fields; onboardingType and ipsSession return to null and
     * false in the copy.
     */
    internal fun copy(): OnlineContext {
        return OnlineContext(
                folderUid,
                taskUid,
                documentUid,
                referenceDocUid,
                referenceTaskUid,
                livenessStatus
        )
    }

    /**
     * onboardingType and ipsSession are ignored, so contexts differing only in those compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OnlineContext
        if (folderUid != other.folderUid) return false
        if (taskUid != other.taskUid) return false
        if (documentUid != other.documentUid) return false
        if (referenceDocUid != other.referenceDocUid) return false
        if (referenceTaskUid != other.referenceTaskUid) return false
        return livenessStatus == other.livenessStatus
    }

    override fun hashCode(): Int {
        // hashCode on a nullable value resolves to Kotlin's Any?.hashCode(), which gives 0 for
        // null, so unset uids do not throw.
        var result = folderUid.hashCode()
        result = 31 * result + taskUid.hashCode()
        result = 31 * result + documentUid.hashCode()
        result = 31 * result + referenceDocUid.hashCode()
        result = 31 * result + referenceTaskUid.hashCode()
        result = 31 * result + livenessStatus.hashCode()
        return result
    }

    companion object {

        /**
         * Create a new [OnlineContext] IPS object from the document reference uuid and task uuid.
         * Only use this method to create the object given at the first initialisation of the SDK.
         * The task uuid is the value returned by the getValue(*) of the [com.welnolin.idcheckio.sdk.interfaces.IPSCallback]
         *
         * @param referenceDocUid Uuid of the document uploaded on the server
         * @param referenceTaskUid Uuid returned by the getValue method of the [com.welnolin.idcheckio.sdk.interfaces.IPSCallback]
         * @return The [OnlineContext] to pass to setUpDocumentScanner method
         */
        @JvmStatic
        fun createFrom(referenceDocUid: String?, referenceTaskUid: String?): OnlineContext {
            // Only the reference uids are set; folderUid, taskUid, documentUid and livenessStatus
            // stay null.
            return OnlineContext(
                referenceDocUid = referenceDocUid,
                referenceTaskUid = referenceTaskUid
            )
        }

        /**
         * Creates a new instance of [OnlineContext] from a valid JSON String defining it.
         * The JSON must be valid and describe an element of type [OnlineContext].
         *
         * @param json Json String describing an [OnlineContext]
         * @return The created [OnlineContext]
         * @throws JSONException Thrown if the json is not a valid JSON string
         * @throws Exception If the JSON does not contain all necessary field to create the [OnlineContext], an exception can be raised
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun createFrom(json: String): OnlineContext {
            val jsonObject = JSONObject(json)
            // isNull is true for a missing key and for JSON null. An empty string is also turned
            // into null, so "" and absent parse the same.
            val folderUid = if (jsonObject.isNull("folderUid")) null else jsonObject.getString("folderUid").takeIf { it.isNotEmpty() }
            val referenceDocUid = if (jsonObject.isNull("referenceDocUid")) null else jsonObject.getString("referenceDocUid").takeIf { it.isNotEmpty() }
            val referenceTaskUid = if (jsonObject.isNull("referenceTaskUid")) null else jsonObject.getString("referenceTaskUid").takeIf { it.isNotEmpty() }
            val taskUid = if (jsonObject.isNull("taskUid")) null else jsonObject.getString("taskUid").takeIf { it.isNotEmpty() }
            val documentUid = if (jsonObject.isNull("documentUid")) null else jsonObject.getString("documentUid").takeIf { it.isNotEmpty() }

            // opt returns null for a missing key but JSONObject.NULL for JSON null. That object's
            // toString is "null", which is why the text is checked.
            val livenessStatus = jsonObject.opt("livenessStatus")?.takeIf {
                it.toString() != "null"
            }?.let {
                // valueOf throws IllegalArgumentException on an unknown name, so an unrecognised
                // status makes the whole parse fail rather than yielding null.
                LivenessStatus.valueOf(it.toString())
            }

            return OnlineContext(
                folderUid = folderUid,
                taskUid = taskUid,
                documentUid = documentUid,
                referenceDocUid = referenceDocUid,
                referenceTaskUid = referenceTaskUid,
                livenessStatus = livenessStatus
            )
        }
    }
}

private const val DOCUMENT_UID = "documentUid"
private const val FOLDER_UID = "folderUid"
private const val LIVENESS_STATUS = "livenessStatus"
private const val REFERENCE_DOC_UID = "referenceDocUid"
private const val REFERENCE_TASK_UID = "referenceTaskUid"
private const val TASK_UID = "taskUid"

/**
 * Builds the JSON by hand, so every key is always written, in this fixed order, even when its
 * value is null.
 */
internal fun OnlineContext.toJson(): String {
    val builder = StringBuilder()
    builder.append('{')

    builder.append('\"').append(FOLDER_UID).append('\"').append(':')
        .append(writeStringWithQuotesOrNull(folderUid)).append(',')

    builder.append('\"').append(TASK_UID).append('\"').append(':')
        .append(writeStringWithQuotesOrNull(taskUid)).append(',')

    builder.append('\"').append(DOCUMENT_UID).append('\"').append(':')
        .append(writeStringWithQuotesOrNull(documentUid)).append(',')

    builder.append('\"').append(REFERENCE_DOC_UID).append('\"').append(':')
        .append(writeStringWithQuotesOrNull(referenceDocUid)).append(',')

    builder.append('\"').append(REFERENCE_TASK_UID).append('\"').append(':')
        .append(writeStringWithQuotesOrNull(referenceTaskUid)).append(',')

    // This is the last field, so no comma follows it. The status is written by its enum constant
    // name, and a null status passes null to the writer.
    builder.append('\"').append(LIVENESS_STATUS).append('\"').append(':')
        .append(writeStringWithQuotesOrNull(livenessStatus?.name))

    builder.append('}')
    return builder.toString()
}
