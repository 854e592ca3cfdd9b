/*
 * Holds the two arguments of the IPS start screen: a required folder UID, and an external token
 * whose key must be present but whose value may be null. fromBundle and fromSavedStateHandle fill
 * a raw HashMap keyed by argument name; they throw when either key is missing, but throw on a null
 * value only for the UID. Builder builds the same map in code. toBundle and toSavedStateHandle
 * write both entries back as strings, and equals, hashCode and toString are computed from these
 * two entries.
 */
package com.welnolin.idcheckio.ips.startIps;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StartIpsFragmentArgs implements NavArgs {
    /**
     * "externalToken" may be mapped to null, and that is distinct from the key being absent;
     * equals checks key presence separately.
     */
    private final HashMap arguments = new HashMap();

    private StartIpsFragmentArgs() {
    }

    /**
     * Copies the builder's entries so that later builder edits do not affect this instance.
     */
    private StartIpsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static StartIpsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StartIpsFragmentArgs __result = new StartIpsFragmentArgs();
        bundle.setClassLoader(StartIpsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("folderUid")) {
            String folderUid;
            folderUid = bundle.getString("folderUid");
            if (folderUid == null) {
                throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("folderUid", folderUid);
        } else {
            throw new IllegalArgumentException("Required argument \"folderUid\" is missing and does not have an android:defaultValue");
        }
        // The token key must exist even though its value may be null. A bundle carrying
        // "externalToken" mapped to null is accepted, while a bundle without the key throws.
        if (bundle.containsKey("externalToken")) {
            String externalToken;
            externalToken = bundle.getString("externalToken");
            __result.arguments.put("externalToken", externalToken);
        } else {
            throw new IllegalArgumentException("Required argument \"externalToken\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static StartIpsFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        StartIpsFragmentArgs __result = new StartIpsFragmentArgs();
        if (savedStateHandle.contains("folderUid")) {
            String folderUid;
            folderUid = savedStateHandle.get("folderUid");
            if (folderUid == null) {
                throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("folderUid", folderUid);
        } else {
            throw new IllegalArgumentException("Required argument \"folderUid\" is missing and does not have an android:defaultValue");
        }
        // The same rule applies as in fromBundle: the key must be present, and a null value is
        // stored as is.
        if (savedStateHandle.contains("externalToken")) {
            String externalToken;
            externalToken = savedStateHandle.get("externalToken");
            __result.arguments.put("externalToken", externalToken);
        } else {
            throw new IllegalArgumentException("Required argument \"externalToken\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFolderUid() {
        return (String) arguments.get("folderUid");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getExternalToken() {
        return (String) arguments.get("externalToken");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("folderUid")) {
            String folderUid = (String) arguments.get("folderUid");
            __result.putString("folderUid", folderUid);
        }
        // putString with a null value still records the key, so fromBundle accepts the resulting
        // Bundle and a null token survives the round trip.
        if (arguments.containsKey("externalToken")) {
            String externalToken = (String) arguments.get("externalToken");
            __result.putString("externalToken", externalToken);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("folderUid")) {
            String folderUid = (String) arguments.get("folderUid");
            __result.set("folderUid", folderUid);
        }
        if (arguments.containsKey("externalToken")) {
            String externalToken = (String) arguments.get("externalToken");
            __result.set("externalToken", externalToken);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StartIpsFragmentArgs that = (StartIpsFragmentArgs) object;
        if (arguments.containsKey("folderUid") != that.arguments.containsKey("folderUid")) {
            return false;
        }
        if (getFolderUid() != null ? !getFolderUid().equals(that.getFolderUid()) : that.getFolderUid() != null) {
            return false;
        }
        // For example, one instance with a null token and another with "abc" both contain the key,
        // so the next check compares null with "abc" and returns false.
        if (arguments.containsKey("externalToken") != that.arguments.containsKey("externalToken")) {
            return false;
        }
        if (getExternalToken() != null ? !getExternalToken().equals(that.getExternalToken()) : that.getExternalToken() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getFolderUid() != null ? getFolderUid().hashCode() : 0);
        // A null token contributes 0 to the hash; equals still separates a null value from an
        // absent key by its containsKey check.
        result = 31 * result + (getExternalToken() != null ? getExternalToken().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StartIpsFragmentArgs{"
                + "folderUid=" + getFolderUid()
                + ", externalToken=" + getExternalToken()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * The token is stored even when it is null, so the built arguments carry the key that
         * toBundle writes and fromBundle requires.
         */
        public Builder(@NonNull String folderUid, @Nullable String externalToken) {
            if (folderUid == null) {
                throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("folderUid", folderUid);
            this.arguments.put("externalToken", externalToken);
        }

        /**
         * Copies the original's entries, including a null token, so editing this builder leaves
         * the original unchanged.
         */
        public Builder(@NonNull StartIpsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public StartIpsFragmentArgs build() {
            StartIpsFragmentArgs result = new StartIpsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setFolderUid(@NonNull String folderUid) {
            if (folderUid == null) {
                throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("folderUid", folderUid);
            return this;
        }

        /**
         * Accepts null and keeps the key mapped to null rather than removing it, so the key stays
         * present for toBundle.
         */
        @NonNull
        public Builder setExternalToken(@Nullable String externalToken) {
            this.arguments.put("externalToken", externalToken);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getFolderUid() {
            return (String) arguments.get("folderUid");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getExternalToken() {
            return (String) arguments.get("externalToken");
        }
    }
}
