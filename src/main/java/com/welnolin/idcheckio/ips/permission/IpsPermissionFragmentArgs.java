/*
 * Holds the two navigation arguments of the permission screen, a folder uid string and an
 * OnboardingType, in a private map keyed by "folderUid" and "onboardingType". Instances come from
 * fromBundle, fromSavedStateHandle or a Builder. Each of these paths checks both values for
 * presence and null before an instance is returned, so every instance carries both. toBundle and
 * toSavedStateHandle write the same keys back out, choosing Parcelable or Serializable storage for
 * the OnboardingType from its class at run time. equals and hashCode compare the stored values, so
 * two instances built from the same inputs are interchangeable.
 */
package com.welnolin.idcheckio.ips.permission;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welnolin.idcheckio.sdk.bean.OnboardingType;

import java.io.Serializable;
import java.util.HashMap;

public class IpsPermissionFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value. It is written only by the constructors, fromBundle and
     * fromSavedStateHandle, never by the getters or the Builder's setters.
     */
    private final HashMap arguments;

    /**
     * Used to change arguments before producing a new instance. It works on its own map, so its
     * setters never touch an instance that was already built.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull IpsPermissionFragmentArgs ipsPermissionFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the entries rather than sharing the map, so edits through this Builder leave
            // the source instance unchanged.
            hashMap.putAll(ipsPermissionFragmentArgs.arguments);
        }

        @NonNull
        public IpsPermissionFragmentArgs build() {
            // Each call yields a separate instance, so one Builder can produce several variants.
            return new IpsPermissionFragmentArgs(this.arguments);
        }

        @NonNull
        public String getFolderUid() {
            return (String) this.arguments.get("folderUid");
        }

        @NonNull
        public OnboardingType getOnboardingType() {
            return (OnboardingType) this.arguments.get("onboardingType");
        }

        /**
         * Null is rejected before the map is touched, which keeps both keys holding non-null
         * values. The Builder is returned for chaining.
         */
        @NonNull
        public Builder setFolderUid(@NonNull String folderUid) {
            if (folderUid != null) {
                this.arguments.put("folderUid", folderUid);
                return this;
            }
            throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setOnboardingType(@NonNull OnboardingType onboardingType) {
            if (onboardingType != null) {
                this.arguments.put("onboardingType", onboardingType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Both values are required up front. folderUid is checked first, so if both are null the
         * error names folderUid.
         */
        public Builder(@NonNull String folderUid, @NonNull OnboardingType onboardingType) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (folderUid != null) {
                hashMap.put("folderUid", folderUid);
                if (onboardingType != null) {
                    hashMap.put("onboardingType", onboardingType);
                    return;
                }
                throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Starts empty. Only fromBundle and fromSavedStateHandle use it, and they fill both keys
     * before returning the instance.
     */
    private IpsPermissionFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static IpsPermissionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        IpsPermissionFragmentArgs ipsPermissionFragmentArgs = new IpsPermissionFragmentArgs();
        // Sets this class's loader on the bundle so that a Parcelable or Serializable
        // OnboardingType stored in it can be unmarshalled when it is read below.
        bundle.setClassLoader(IpsPermissionFragmentArgs.class.getClassLoader());
        // Checks run in a fixed order, folderUid then onboardingType. They separate a missing key
        // from a key stored with null. A bundle with no folderUid fails with the "Required
        // argument" message, while one holding a null folderUid fails with the "non-null" message.
        if (bundle.containsKey("folderUid")) {
            String folderUid = bundle.getString("folderUid");
            if (folderUid != null) {
                ipsPermissionFragmentArgs.arguments.put("folderUid", folderUid);
                if (bundle.containsKey("onboardingType")) {
                    // Reflection check on the OnboardingType class itself, made before the value
                    // is read.
                    if (!Parcelable.class.isAssignableFrom(OnboardingType.class) && !Serializable.class.isAssignableFrom(OnboardingType.class)) {
                        throw new UnsupportedOperationException(OnboardingType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                    // bundle.get returns the value however it was stored, so this reads values
                    // written by either putParcelable or putSerializable in toBundle.
                    OnboardingType onboardingType = (OnboardingType) bundle.get("onboardingType");
                    if (onboardingType != null) {
                        ipsPermissionFragmentArgs.arguments.put("onboardingType", onboardingType);
                        return ipsPermissionFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"onboardingType\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"folderUid\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public static IpsPermissionFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        IpsPermissionFragmentArgs ipsPermissionFragmentArgs = new IpsPermissionFragmentArgs();
        // Same checks, order and messages as fromBundle, reading from the handle instead.
        if (savedStateHandle.contains("folderUid")) {
            String folderUid = savedStateHandle.get("folderUid");
            if (folderUid != null) {
                ipsPermissionFragmentArgs.arguments.put("folderUid", folderUid);
                if (savedStateHandle.contains("onboardingType")) {
                    OnboardingType onboardingType = savedStateHandle.get("onboardingType");
                    if (onboardingType != null) {
                        ipsPermissionFragmentArgs.arguments.put("onboardingType", onboardingType);
                        return ipsPermissionFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"onboardingType\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"folderUid\" is missing and does not have an android:defaultValue");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IpsPermissionFragmentArgs ipsPermissionFragmentArgs = (IpsPermissionFragmentArgs) obj;
        // Key presence is compared before values. Both getters return null for an absent key, so
        // this keeps an absent key and a key mapped to null from counting as equal.
        if (this.arguments.containsKey("folderUid") != ipsPermissionFragmentArgs.arguments.containsKey("folderUid")) {
            return false;
        }
        if (getFolderUid() == null ? ipsPermissionFragmentArgs.getFolderUid() != null : !getFolderUid().equals(ipsPermissionFragmentArgs.getFolderUid())) {
            return false;
        }
        if (this.arguments.containsKey("onboardingType") != ipsPermissionFragmentArgs.arguments.containsKey("onboardingType")) {
            return false;
        }
        // Returns true when both onboarding types are null or equal. Apart from the identity
        // check, this is the only path to true.
        if (getOnboardingType() == null ? ipsPermissionFragmentArgs.getOnboardingType() == null : getOnboardingType().equals(ipsPermissionFragmentArgs.getOnboardingType())) {
            return true;
        }
        return false;
    }

    @NonNull
    public String getFolderUid() {
        return (String) this.arguments.get("folderUid");
    }

    @NonNull
    public OnboardingType getOnboardingType() {
        return (OnboardingType) this.arguments.get("onboardingType");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the two value hashes with multiplier 31, using 0 for null. With both values
        // null the result is (0 + 31) * 31 + 0 = 961.
        return (((getFolderUid() != null ? getFolderUid().hashCode() : 0) + 31) * 31) + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("folderUid")) {
            bundle.putString("folderUid", (String) this.arguments.get("folderUid"));
        }
        if (this.arguments.containsKey("onboardingType")) {
            OnboardingType onboardingType = (OnboardingType) this.arguments.get("onboardingType");
            // A null value takes the Parcelable branch because casting null always succeeds. A
            // non-null value is stored as Parcelable if its class implements it, else as
            // Serializable. The Serializable branch covers any Java enum, since every enum
            // implements Serializable.
            if (Parcelable.class.isAssignableFrom(OnboardingType.class) || onboardingType == null) {
                bundle.putParcelable("onboardingType", (Parcelable) Parcelable.class.cast(onboardingType));
            } else if (Serializable.class.isAssignableFrom(OnboardingType.class)) {
                bundle.putSerializable("onboardingType", (Serializable) Serializable.class.cast(onboardingType));
            } else {
                throw new UnsupportedOperationException(OnboardingType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("folderUid")) {
            savedStateHandle.set("folderUid", (String) this.arguments.get("folderUid"));
        }
        if (this.arguments.containsKey("onboardingType")) {
            OnboardingType onboardingType = (OnboardingType) this.arguments.get("onboardingType");
            // Mirrors toBundle: the same keys and the same Parcelable-first choice decide how the
            // onboarding type is cast before it is set.
            if (Parcelable.class.isAssignableFrom(OnboardingType.class) || onboardingType == null) {
                savedStateHandle.set("onboardingType", (Parcelable) Parcelable.class.cast(onboardingType));
            } else if (Serializable.class.isAssignableFrom(OnboardingType.class)) {
                savedStateHandle.set("onboardingType", (Serializable) Serializable.class.cast(onboardingType));
            } else {
                throw new UnsupportedOperationException(OnboardingType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    @Override // java.lang.Object
    public String toString() {
        return "IpsPermissionFragmentArgs{folderUid=" + getFolderUid() + ", onboardingType=" + getOnboardingType() + "}";
    }

    /**
     * Copies the given map so that later setter calls on the Builder that passed it in do not
     * change this instance.
     */
    private IpsPermissionFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
