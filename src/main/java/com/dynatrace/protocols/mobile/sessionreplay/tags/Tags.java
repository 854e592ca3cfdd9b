package com.dynatrace.protocols.mobile.sessionreplay.tags;

/**
 * Tag codes and their data length if has constant length.
 */
public enum Tags {
    /**
     * The second argument is the value length in bytes for fixed-size tags. 0 marks a value
     * written with a 4-byte length prefix.
     */
    PROTOCOL((short) 0, 2),
    /** Version of visit store used by beacon's content (deprecated, set on one byte) */
    @Deprecated
    VISIT_STORE((short) 1, 1),
    TYPE((short) 2, 1),
    VISITOR((short) 3, 0),
    VISIT((short) 4, 0),
    START_TIME((short) 5, 8),
    END_TIME((short) 6, 8),
    SEQUENCE_NUMBER((short) 7, 4),
    TOTAL((short) 8, 4),
    IMAGE_ID((short) 9, 0),
    IMAGE((short) 10, 0),
    JSON((short) 11, 0),
    BEACON_ID((short) 12, 0),
    DATA_VERSION((short) 13, 2),

    /**
     * Code -32000 fits a signed short.
     */
    FULL_SESSION_SELF_MONITORING((short) -32000, 0);

    public final short tagCode;

    /**
     * tagLength is accepted but not stored. Only tagCode reaches the output.
     */
    Tags(short tagCode, int tagLength) {
        this.tagCode = tagCode;
    }
}
