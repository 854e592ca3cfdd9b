/*
 * Builds the navigation action from the permission screen to the ID presentation screen, carrying
 * the same two arguments, folderUid and onboardingType, that IpsPermissionFragmentArgs uses. The
 * action's constructor and this class's constructor are private, so the static factory is the only
 * way in. The action object reports its action id and packs its map into a fresh Bundle on each
 * getArguments call. Setters let callers replace a value after creation but refuse null, so both
 * keys always hold non-null values.
 */
package com.welnolin.idcheckio.ips.permission;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnolin.idcheckio.sdk.R;
import com.welnolin.idcheckio.sdk.bean.OnboardingType;

import java.io.Serializable;
import java.util.HashMap;

public class IpsPermissionFragmentDirections {

    public static class ActionIpsPermissionFragmentToIdPresentationFragment implements NavDirections {
        /**
         * Maps argument name to value. It is filled by the constructor and changed only through
         * the two setters.
         */
        private final HashMap arguments;

        /**
         * folderUid is validated first, so passing null for both reports folderUid.
         */
        private ActionIpsPermissionFragmentToIdPresentationFragment(@NonNull String folderUid, @NonNull OnboardingType onboardingType) {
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

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionIpsPermissionFragmentToIdPresentationFragment actionIpsPermissionFragmentToIdPresentationFragment = (ActionIpsPermissionFragmentToIdPresentationFragment) obj;
            if (this.arguments.containsKey("folderUid") != actionIpsPermissionFragmentToIdPresentationFragment.arguments.containsKey("folderUid")) {
                return false;
            }
            if (getFolderUid() == null ? actionIpsPermissionFragmentToIdPresentationFragment.getFolderUid() != null : !getFolderUid().equals(actionIpsPermissionFragmentToIdPresentationFragment.getFolderUid())) {
                return false;
            }
            if (this.arguments.containsKey("onboardingType") != actionIpsPermissionFragmentToIdPresentationFragment.arguments.containsKey("onboardingType")) {
                return false;
            }
            // Arguments are compared first, by key presence and then by value, and the action id
            // last. Two actions must match on all three to be equal.
            if (getOnboardingType() == null ? actionIpsPermissionFragmentToIdPresentationFragment.getOnboardingType() == null : getOnboardingType().equals(actionIpsPermissionFragmentToIdPresentationFragment.getOnboardingType())) {
                return getActionId() == actionIpsPermissionFragmentToIdPresentationFragment.getActionId();
            }
            return false;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // Fixed resource id identifying this action; it is the same for every instance.
            return R.id.action_ipsPermissionFragment_to_idPresentationFragment;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call from the current map, so setter calls made after
            // an earlier getArguments show up in the next one. The storage choice for
            // onboardingType follows the same Parcelable-first rule as
            // IpsPermissionFragmentArgs.toBundle.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("folderUid")) {
                bundle.putString("folderUid", (String) this.arguments.get("folderUid"));
            }
            if (this.arguments.containsKey("onboardingType")) {
                OnboardingType onboardingType = (OnboardingType) this.arguments.get("onboardingType");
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
        public String getFolderUid() {
            return (String) this.arguments.get("folderUid");
        }

        @NonNull
        public OnboardingType getOnboardingType() {
            return (OnboardingType) this.arguments.get("onboardingType");
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Takes the argument hash, multiplies it once more by 31 and adds the action id. With
            // both values null this is actionId + ((0 + 31) * 31 + 0) * 31 = actionId + 29791.
            return getActionId() + ((((((getFolderUid() != null ? getFolderUid().hashCode() : 0) + 31) * 31) + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0)) * 31));
        }

        @NonNull
        public ActionIpsPermissionFragmentToIdPresentationFragment setFolderUid(@NonNull String folderUid) {
            if (folderUid != null) {
                this.arguments.put("folderUid", folderUid);
                return this;
            }
            throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionIpsPermissionFragmentToIdPresentationFragment setOnboardingType(@NonNull OnboardingType onboardingType) {
            if (onboardingType != null) {
                this.arguments.put("onboardingType", onboardingType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
        }

        @Override // java.lang.Object
        public String toString() {
            return "ActionIpsPermissionFragmentToIdPresentationFragment(actionId=" + getActionId() + "){folderUid=" + getFolderUid() + ", onboardingType=" + getOnboardingType() + "}";
        }
    }

    private IpsPermissionFragmentDirections() {
    }

    /**
     * Entry point for callers. It forwards to the private constructor, which throws
     * IllegalArgumentException if either value is null.
     */
    @NonNull
    public static ActionIpsPermissionFragmentToIdPresentationFragment actionIpsPermissionFragmentToIdPresentationFragment(@NonNull String folderUid, @NonNull OnboardingType onboardingType) {
        return new ActionIpsPermissionFragmentToIdPresentationFragment(folderUid, onboardingType);
    }
}
