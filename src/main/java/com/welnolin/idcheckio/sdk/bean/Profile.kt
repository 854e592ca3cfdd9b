package com.welnolin.idcheckio.sdk.bean

/**
 * Predefined profiles
 *
 * Each profile is compatible with a list of parameters defined with its object constructor.
 *
 * Some profiles can herit of existing ones if they share the same parameters
 *
 * @see ArrayList
 * @see EnumParameters
 *
 * @property compatiblesParams the list of compatible parameters for the predefined profile
 */
enum class Profile {
    /**
     * Predefined profile for basic cases
     *
     * Compatible parameters are:
     * * [EnumParameters.USE_HD]
     * * [EnumParameters.CONFIRM_TYPE]
     * * [EnumParameters.ORIENTATION]
     * * [EnumParameters.ONLINE_CONFIG]
     */
    BASIC(
        EnumParameters.USE_HD,
        EnumParameters.CONFIRM_TYPE,
        EnumParameters.ORIENTATION,
        EnumParameters.ONLINE_CONFIG
    ),

    /**
     * Predefined profile for MRZ document scanning
     *
     * The MRZ profile herit from the [BASIC] profile and adds those additional parameters:
     * * [EnumParameters.SIDE_1_EXTRACTION]
     * * [EnumParameters.SIDE_2_EXTRACTION]
     * * [EnumParameters.INTEGRITY_CHECK]
     */
    MRZ(
        BASIC,
        EnumParameters.SIDE_1_EXTRACTION,
        EnumParameters.SIDE_2_EXTRACTION,
        EnumParameters.INTEGRITY_CHECK
    ),

    /**
     * Predefined profile for ID Card scan
     *
     * The ID profile herit from the [MRZ] profile and adds the additional parameter
     *  [EnumParameters.SCAN_BOTH_SIDES]
     */
    ID(MRZ, EnumParameters.SCAN_BOTH_SIDES),

    /**
     * Predefined profile for vehicule registration document scan
     *
     * The VEHICLE_REGISTRATION profile herit from the [BASIC] profile and adds the additional parameter
     * [EnumParameters.SIDE_1_EXTRACTION]
     */
    VEHICLE_REGISTRATION(
        BASIC,
        EnumParameters.SIDE_1_EXTRACTION
    ),

    /**
     * Predefined profile for Credit card scan
     *
     * Compatible parameters are:
     * * [EnumParameters.CONFIRM_TYPE]
     * * [EnumParameters.ORIENTATION]
     * * [EnumParameters.ONLINE_CONFIG]
     */
    CREDIT_CARD(
        EnumParameters.CONFIRM_TYPE,
        EnumParameters.ORIENTATION,
        EnumParameters.ONLINE_CONFIG
    ),

    /**
     * Predefined profile for simple selfie (liveness)
     *
     * Compatible parameters are:
     * * [EnumParameters.ORIENTATION]
     * * [EnumParameters.ONLINE_CONFIG]
     */
    LIVENESS(
        EnumParameters.ORIENTATION,
        EnumParameters.ONLINE_CONFIG
    ),

    /**
     * Predefined profile for other cases if none of the previous one can apply
     *
     * The OTHERS profile herit from the [BASIC] profile and adds the additional parameter
     * [EnumParameters.SCAN_BOTH_SIDES]
     */
    OTHERS(
        BASIC,
        EnumParameters.SCAN_BOTH_SIDES
    ),

    /**
     * Predefined profile for photo capture
     *
     * Compatible parameters are:
     * * [EnumParameters.CONFIRM_TYPE]
     * * [EnumParameters.ORIENTATION]
     * * [EnumParameters.SIDE_1_EXTRACTION]
     * * [EnumParameters.SIDE_2_EXTRACTION]
     * * [EnumParameters.SCAN_BOTH_SIDES]
     * * [EnumParameters.INTEGRITY_CHECK]
     * * [EnumParameters.ONLINE_CONFIG]
     */
    PHOTO(
        EnumParameters.CONFIRM_TYPE,
        EnumParameters.ORIENTATION,
        EnumParameters.SIDE_1_EXTRACTION,
        EnumParameters.SIDE_2_EXTRACTION,
        EnumParameters.SCAN_BOTH_SIDES,
        EnumParameters.INTEGRITY_CHECK,
        EnumParameters.ONLINE_CONFIG
    );

    //region Properties
    /**
     * Contains the list of all the compatible parameters defined with the objects constructor
     * @see List
     * @see EnumParameters
     */
    private val compatiblesParams = arrayListOf<EnumParameters>()

    /**
     * This is a read-only view of the same backing list. The inheriting constructor reads a
     * parent's parameters through it.
     */
    private val compatibleParameters: List<EnumParameters>
        get() = compatiblesParams

    /**
     * Filled only by the constructor that takes mandatory and forbidden arrays. It stays empty for
     * entries built by the other constructors.
     */
    internal val extraParamsMandatory = arrayListOf<EnumExtraParameters>()

    internal val extraParamsForbidden = arrayListOf<EnumExtraParameters>()
    //endregion

    //region Public methods
    /**
     * Profile built from its own list of parameters
     * @param axtSdkParameters the list of parameters for the profile
     */
    constructor(vararg axtSdkParameters: EnumParameters) {
        // filterTo checks the list as it grows, so repeated arguments are also dropped and the
        // first occurrence keeps its place.
        axtSdkParameters.filterTo(compatiblesParams) {
            it !in compatiblesParams
        }
    }

    /**
     * Profile herits from a base one
     * @param profile the parent profile to herit from
     * @param axtSdkParameters the extra parameters to add to the existing herited parameters
     * @constructor
     */
    constructor(profile: Profile, vararg axtSdkParameters: EnumParameters) {
        // The parent's parameters come first, then the extra ones. For example, MRZ holds the 4
        // BASIC parameters plus 3 more, and ID then holds 8. This relies on the parent entry being
        // declared above, since enum entries are built in declaration order.
        profile.compatibleParameters.filterTo(compatiblesParams) {
            it !in compatiblesParams
        }
        axtSdkParameters.filterTo(compatiblesParams) {
            it !in compatiblesParams
        }
    }

    /**
     * Arguments after a vararg must be named, so callers have to pass mandatory and forbidden by
     * name. Each of the three lists drops its own duplicates.
     */
    constructor(
        vararg axtSdkParameters: EnumParameters,
        mandatory:  Array<out EnumExtraParameters>,
        forbidden: Array<out EnumExtraParameters>
    ) {
        axtSdkParameters.filterTo(compatiblesParams) {
            it !in compatiblesParams
        }

        mandatory.filterTo(extraParamsMandatory) {
            it !in extraParamsMandatory
        }

        forbidden.filterTo(extraParamsForbidden) {
            it !in extraParamsForbidden
        }
    }

    /**
     * Checks if param is present in the list of compatible parameters or not
     * @param params the param to check
     * @return true if param is found, else false
     */
    fun isPresent(params: EnumParameters): Boolean {
        // Covers inherited parameters too, because they were copied into this list at
        // construction.
        return params in compatiblesParams
    }
    //endregion
}
