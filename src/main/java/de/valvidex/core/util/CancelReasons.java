/*
 * Static holder for cancel-reason lists grouped by category, plus a lookup of a reason by its
 * code. The lists have no initializer, so they are null until assigned.
 */
package de.valvidex.core.util;

import android.text.TextUtils;

import de.valvidex.core.data.rest.IDnowCancelReason;

import java.util.ArrayList;

public class CancelReasons {

    /**
     * Linear search that returns the first entry whose non-empty code equals code. A null list, a
     * null code or no match gives null, and entries with an empty code never match.
     */
    public static IDnowCancelReason findReasonByCode(String code, ArrayList<IDnowCancelReason> reasons) {
        if (reasons == null) {
            return null;
        }

        for (int i = 0; i < reasons.size(); i = i+1) {
            if ((!TextUtils.isEmpty(reasons.get(i).getCode())) && reasons.get(i).getCode().equals(code)) {
                return reasons.get(i);
            }
        }
        return null;
    }

    public static ArrayList<IDnowCancelReason> fraudReasons;
    public static ArrayList<IDnowCancelReason> technicalReasons;

    public static ArrayList<IDnowCancelReason> paymentReasons;

    public static ArrayList<IDnowCancelReason> timeoutReasons;
    public static ArrayList<IDnowCancelReason> videoReasons;
    public static ArrayList<IDnowCancelReason> signingReasons;
    public static ArrayList<IDnowCancelReason> identityReasons;
    public static ArrayList<IDnowCancelReason> documentReasons;
    public static ArrayList<IDnowCancelReason> selfieReasons;
    public static ArrayList<IDnowCancelReason> otherReasons;

    public static ArrayList<IDnowCancelReason> generalReasons;

}
