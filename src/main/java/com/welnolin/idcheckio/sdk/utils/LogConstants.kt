package com.welnolin.idcheckio.sdk.utils

import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal

object LogConstants {
    /**
     * Five environments share the QUALIF group through the lookups below, so resizing or replacing
     * any of these four arrays affects all of them at once.
     */
    private val QUALIF_LOGGING_IV =
        ByteArray(12)

    private val QUALIF_LOGGING_SECRET =
        ByteArray(52)

    private val QUALIF_LOGGING_ID =
        ByteArray(40)

    private val QUALIF_DEOBFUSCATE_KEY =
        ByteArray(32)

    /**
     * The DEMO, PREPROD and PROD groups use the same sizes as QUALIF: a 12-byte IV, a 52-byte
     * secret, a 40-byte id and a 32-byte key.
     */
    private val DEMO_LOGGING_IV =
        ByteArray(12)
    private val DEMO_LOGGING_SECRET =
        ByteArray(52)
    private val DEMO_LOGGING_ID =
        ByteArray(40)

    private val DEMO_DEOBFUSCATE_KEY =
        ByteArray(32)

    private val PREPROD_LOGGING_IV =
        ByteArray(12)

    private val PREPROD_LOGGING_SECRET =
        ByteArray(52)

    private val PREPROD_LOGGING_ID =
        ByteArray(40)

    private val PREPROD_DEOBFUSCATE_KEY =
        ByteArray(32)

    /**
     * The PROD group is reached only through the else branches, never by a named case.
     */
    private val PROD_LOGGING_IV =
        ByteArray(12)

    private val PROD_LOGGING_SECRET =
        ByteArray(52)

    private val PROD_LOGGING_ID =
        ByteArray(40)

    private val PROD_DEOBFUSCATE_KEY =
        ByteArray(32)

    /**
     * From here on the secret and id sizes differ per environment, so callers must read the
     * returned array's size rather than assume one. For example, PVID_PROD has a 48-byte secret
     * and a 46-byte id, PVID_QUALIF has 41 and 38, and the three IDCHECK groups have 41 and 46.
     */
    private val PVID_PROD_LOGGING_IV =
        ByteArray(12)

    private val PVID_PROD_LOGGING_SECRET =
        ByteArray(48)

    private val PVID_PROD_LOGGING_ID =
        ByteArray(46)

    private val PVID_PROD_DEOBFUSCATE_KEY =
        ByteArray(32)

    private val PVID_QUALIF_LOGGING_IV =
        ByteArray(12)

    private val PVID_QUALIF_LOGGING_SECRET =
        ByteArray(41)

    private val PVID_QUALIF_LOGGING_ID =
        ByteArray(38)

    private val PVID_QUALIF_DEOBFUSCATE_KEY =
        ByteArray(32)

    private val IDCHECK_NG_LOGGING_IV =
        ByteArray(12)

    private val IDCHECK_NG_LOGGING_SECRET =
        ByteArray(41)

    private val IDCHECK_NG_LOGGING_ID =
        ByteArray(46)

    private val IDCHECK_NG_DEOBFUSCATE_KEY =
        ByteArray(32)

    private val IDCHECK_PREPROD_NG_LOGGING_IV =
        ByteArray(12)

    private val IDCHECK_PREPROD_NG_LOGGING_SECRET =
        ByteArray(41)

    private val IDCHECK_PREPROD_NG_LOGGING_ID =
        ByteArray(46)

    private val IDCHECK_PREPROD_NG_DEOBFUSCATE_KEY =
        ByteArray(32)

    private val IDCHECK_SANDBOX_LOGGING_IV =
        ByteArray(12)

    private val IDCHECK_SANDBOX_LOGGING_SECRET =
        ByteArray(41)

    private val IDCHECK_SANDBOX_LOGGING_ID =
        ByteArray(46)

    private val IDCHECK_SANDBOX_DEOBFUSCATE_KEY =
        ByteArray(32)


    fun getDeobfuscateKey(environmentInternal: SdkEnvironmentInternal): ByteArray {
        return when (environmentInternal) {
            SdkEnvironmentInternal.LOCALHOST -> QUALIF_DEOBFUSCATE_KEY
            SdkEnvironmentInternal.AQUILA -> QUALIF_DEOBFUSCATE_KEY
            SdkEnvironmentInternal.DEMO -> DEMO_DEOBFUSCATE_KEY
            SdkEnvironmentInternal.PREPROD -> PREPROD_DEOBFUSCATE_KEY
            SdkEnvironmentInternal.QUALIF -> QUALIF_DEOBFUSCATE_KEY
            SdkEnvironmentInternal.VAGONBREI -> QUALIF_DEOBFUSCATE_KEY
            SdkEnvironmentInternal.ANSER -> QUALIF_DEOBFUSCATE_KEY
            SdkEnvironmentInternal.PVID_PROD -> PVID_PROD_DEOBFUSCATE_KEY
            SdkEnvironmentInternal.PVID_QUALIF -> PVID_QUALIF_DEOBFUSCATE_KEY
            SdkEnvironmentInternal.IDCHECK_NG -> IDCHECK_NG_DEOBFUSCATE_KEY
            SdkEnvironmentInternal.IDCHECK_PREPROD_NG -> IDCHECK_PREPROD_NG_DEOBFUSCATE_KEY
            SdkEnvironmentInternal.IDCHECK_SANDBOX -> IDCHECK_SANDBOX_DEOBFUSCATE_KEY
            else -> PROD_DEOBFUSCATE_KEY
        }
    }

    fun getLoggingId(environmentInternal: SdkEnvironmentInternal): ByteArray {
        return when (environmentInternal) {
            SdkEnvironmentInternal.LOCALHOST -> QUALIF_LOGGING_ID
            SdkEnvironmentInternal.AQUILA -> QUALIF_LOGGING_ID
            SdkEnvironmentInternal.DEMO -> DEMO_LOGGING_ID
            SdkEnvironmentInternal.PREPROD -> PREPROD_LOGGING_ID
            SdkEnvironmentInternal.QUALIF -> QUALIF_LOGGING_ID
            SdkEnvironmentInternal.VAGONBREI -> QUALIF_LOGGING_ID
            SdkEnvironmentInternal.ANSER -> QUALIF_LOGGING_ID
            SdkEnvironmentInternal.PVID_PROD -> PVID_PROD_LOGGING_ID
            SdkEnvironmentInternal.PVID_QUALIF -> PVID_QUALIF_LOGGING_ID
            SdkEnvironmentInternal.IDCHECK_NG -> IDCHECK_NG_LOGGING_ID
            SdkEnvironmentInternal.IDCHECK_PREPROD_NG -> IDCHECK_PREPROD_NG_LOGGING_ID
            SdkEnvironmentInternal.IDCHECK_SANDBOX -> IDCHECK_SANDBOX_LOGGING_ID
            else -> PROD_LOGGING_ID
        }
    }

    /**
     * Returns the IV for the environment. All groups hold 12 bytes, so a caller can size buffers
     * for it without checking the environment.
     */
    fun getLoggingIv(environmentInternal: SdkEnvironmentInternal): ByteArray {
        return when (environmentInternal) {
            SdkEnvironmentInternal.LOCALHOST -> QUALIF_LOGGING_IV
            SdkEnvironmentInternal.AQUILA -> QUALIF_LOGGING_IV
            SdkEnvironmentInternal.DEMO -> DEMO_LOGGING_IV
            SdkEnvironmentInternal.PREPROD -> PREPROD_LOGGING_IV
            SdkEnvironmentInternal.QUALIF -> QUALIF_LOGGING_IV
            SdkEnvironmentInternal.VAGONBREI -> QUALIF_LOGGING_IV
            SdkEnvironmentInternal.ANSER -> QUALIF_LOGGING_IV
            SdkEnvironmentInternal.PVID_PROD -> PVID_PROD_LOGGING_IV
            SdkEnvironmentInternal.PVID_QUALIF -> PVID_QUALIF_LOGGING_IV
            SdkEnvironmentInternal.IDCHECK_NG -> IDCHECK_NG_LOGGING_IV
            SdkEnvironmentInternal.IDCHECK_PREPROD_NG -> IDCHECK_PREPROD_NG_LOGGING_IV
            SdkEnvironmentInternal.IDCHECK_SANDBOX -> IDCHECK_SANDBOX_LOGGING_IV
            else -> PROD_LOGGING_IV
        }
    }

    /**
     * Returns the logging secret for the environment. IDCHECK_SANDBOX yields 41 bytes, while
     * VAGONBREI, through the QUALIF group, yields 52. A new environment must be added to all four
     * functions, or it will silently mix PROD values with its own.
     */
    fun getLoggingSecret(environmentInternal: SdkEnvironmentInternal): ByteArray {
        return when (environmentInternal) {
            SdkEnvironmentInternal.LOCALHOST -> QUALIF_LOGGING_SECRET
            SdkEnvironmentInternal.AQUILA -> QUALIF_LOGGING_SECRET
            SdkEnvironmentInternal.DEMO -> DEMO_LOGGING_SECRET
            SdkEnvironmentInternal.PREPROD -> PREPROD_LOGGING_SECRET
            SdkEnvironmentInternal.QUALIF -> QUALIF_LOGGING_SECRET
            SdkEnvironmentInternal.VAGONBREI -> QUALIF_LOGGING_SECRET
            SdkEnvironmentInternal.ANSER -> QUALIF_LOGGING_SECRET
            SdkEnvironmentInternal.PVID_PROD -> PVID_PROD_LOGGING_SECRET
            SdkEnvironmentInternal.PVID_QUALIF -> PVID_QUALIF_LOGGING_SECRET
            SdkEnvironmentInternal.IDCHECK_NG -> IDCHECK_NG_LOGGING_SECRET
            SdkEnvironmentInternal.IDCHECK_PREPROD_NG -> IDCHECK_PREPROD_NG_LOGGING_SECRET
            SdkEnvironmentInternal.IDCHECK_SANDBOX -> IDCHECK_SANDBOX_LOGGING_SECRET
            else -> PROD_LOGGING_SECRET
        }
    }
}
