/*
 * Carries the two navigation arguments of the ID presentation screen, a folder UID string and an
 * OnboardingType, in a raw HashMap keyed by argument name. Instances come from fromBundle or
 * fromSavedStateHandle, which both throw on a missing key or a null value, or from Builder, which
 * also rejects null. toBundle and toSavedStateHandle write the map back under the same keys, so
 * reading and writing round-trip. The getters cast map entries blindly, so every write must store
 * the right type under each key. equals, hashCode and toString are all computed from the same two
 * entries.
 */
package com.welnolin.idcheckio.ips.presentation.id;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welnolin.idcheckio.sdk.bean.OnboardingType;

import java.io.Serializable;
import java.util.HashMap;

public class IdPresentationFragmentArgs implements NavArgs {
    /**
     * Keys are the literal strings "folderUid" and "onboardingType". Every method reads and writes
     * these exact strings, so a rename must be made in each of them at once.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which fill the map before returning.
     */
    private IdPresentationFragmentArgs() {
    }

    /**
     * Copies the builder's entries rather than sharing its map, so later setter calls on the same
     * Builder do not change an instance already built.
     */
    private IdPresentationFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static IdPresentationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        IdPresentationFragmentArgs __result = new IdPresentationFragmentArgs();
        // Lets the Bundle unmarshal the app's own Parcelable or Serializable classes, such as the
        // OnboardingType read below, with the loader that loaded this class.
        bundle.setClassLoader(IdPresentationFragmentArgs.class.getClassLoader());
        // Both arguments are required. There is no default to fall back on, so an absent key
        // throws IllegalArgumentException, and so does a key explicitly mapped to null.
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
        if (bundle.containsKey("onboardingType")) {
            // The check is on the class, not on the value, so it is fixed for OnboardingType; an
            // enum type passes it because enums are Serializable. The untyped bundle.get returns
            // whatever was stored, and the cast throws ClassCastException if another type sits
            // under the key.
            if (Parcelable.class.isAssignableFrom(OnboardingType.class) || Serializable.class.isAssignableFrom(OnboardingType.class)) {
                OnboardingType onboardingType = (OnboardingType) bundle.get("onboardingType");
                if (onboardingType == null) {
                    throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("onboardingType", onboardingType);
            } else {
                throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"onboardingType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static IdPresentationFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        IdPresentationFragmentArgs __result = new IdPresentationFragmentArgs();
        // No class loader step is needed here because SavedStateHandle holds the objects
        // themselves. The generic get is unchecked, so a value of the wrong type fails only when
        // it is assigned.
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
        if (savedStateHandle.contains("onboardingType")) {
            OnboardingType onboardingType;
            onboardingType = savedStateHandle.get("onboardingType");
            if (onboardingType == null) {
                throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("onboardingType", onboardingType);
        } else {
            throw new IllegalArgumentException("Required argument \"onboardingType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFolderUid() {
        // Non-null for every instance, because each creation path (the two factories, the checked
        // Builder constructor, or copying an existing instance) stores a non-null UID.
        return (String) arguments.get("folderUid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OnboardingType getOnboardingType() {
        return (OnboardingType) arguments.get("onboardingType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Both guards hold for every instance of this class, since every creation path requires
        // both keys.
        if (arguments.containsKey("folderUid")) {
            String folderUid = (String) arguments.get("folderUid");
            __result.putString("folderUid", folderUid);
        }
        if (arguments.containsKey("onboardingType")) {
            OnboardingType onboardingType = (OnboardingType) arguments.get("onboardingType");
            // Parcelable is tested first, so a type that implements both interfaces is written
            // with putParcelable. fromBundle reads either form back with the untyped bundle.get,
            // so both round-trip.
            if (Parcelable.class.isAssignableFrom(OnboardingType.class) || onboardingType == null) {
                __result.putParcelable("onboardingType", (Parcelable) Parcelable.class.cast(onboardingType));
            } else if (Serializable.class.isAssignableFrom(OnboardingType.class)) {
                __result.putSerializable("onboardingType", (Serializable) Serializable.class.cast(onboardingType));
            } else {
                throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        if (arguments.containsKey("onboardingType")) {
            OnboardingType onboardingType = (OnboardingType) arguments.get("onboardingType");
            // The cast to Parcelable or Serializable only selects the same choice as toBundle; the
            // object stored is the same instance that was read from the map.
            if (Parcelable.class.isAssignableFrom(OnboardingType.class) || onboardingType == null) {
                __result.set("onboardingType", (Parcelable) Parcelable.class.cast(onboardingType));
            } else if (Serializable.class.isAssignableFrom(OnboardingType.class)) {
                __result.set("onboardingType", (Serializable) Serializable.class.cast(onboardingType));
            } else {
                throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        // Key presence is compared before values because an absent key and a key mapped to null
        // both read as null through the getters.
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        IdPresentationFragmentArgs that = (IdPresentationFragmentArgs) object;
        if (arguments.containsKey("folderUid") != that.arguments.containsKey("folderUid")) {
            return false;
        }
        if (getFolderUid() != null ? !getFolderUid().equals(that.getFolderUid()) : that.getFolderUid() != null) {
            return false;
        }
        if (arguments.containsKey("onboardingType") != that.arguments.containsKey("onboardingType")) {
            return false;
        }
        if (getOnboardingType() != null ? !getOnboardingType().equals(that.getOnboardingType()) : that.getOnboardingType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier fold over the same two values that equals compares, so
        // equal instances hash equally. For example, with both values null the result is 31 * (31
        // * 1 + 0) + 0 = 961.
        result = 31 * result + (getFolderUid() != null ? getFolderUid().hashCode() : 0);
        result = 31 * result + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IdPresentationFragmentArgs{"
                + "folderUid=" + getFolderUid()
                + ", onboardingType=" + getOnboardingType()
                + "}";
    }

    /**
     * Mutable working map. build can be called repeatedly, and each call copies the current
     * entries into a new, independent instance.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Both values are checked here, so a Builder made this way always holds both keys with
         * non-null values.
         */
        public Builder(@NonNull String folderUid,
                @NonNull OnboardingType onboardingType) {
            if (folderUid == null) {
                throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("folderUid", folderUid);
            if (onboardingType == null) {
                throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("onboardingType", onboardingType);
        }

        /**
         * Copies the original's entries, so edits through this builder never reach the original
         * instance.
         */
        public Builder(@NonNull IdPresentationFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public IdPresentationFragmentArgs build() {
            IdPresentationFragmentArgs result = new IdPresentationFragmentArgs(arguments);
            return result;
        }

        /**
         * Rejects null with the same message as the constructor and returns this so that setter
         * calls can be chained.
         */
        @NonNull
        public Builder setFolderUid(@NonNull String folderUid) {
            if (folderUid == null) {
                throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("folderUid", folderUid);
            return this;
        }

        @NonNull
        public Builder setOnboardingType(@NonNull OnboardingType onboardingType) {
            if (onboardingType == null) {
                throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("onboardingType", onboardingType);
            return this;
        }

        /**
         * Reads the working map, so it reflects whatever the most recent constructor or setter
         * call stored.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getFolderUid() {
            return (String) arguments.get("folderUid");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OnboardingType getOnboardingType() {
            return (OnboardingType) arguments.get("onboardingType");
        }
    }
}
