/*
 * Builds navigation actions that lead from the start screen to one of two destinations, each
 * carrying a folder uid string and an onboarding type. Instances can only come from the static
 * factory methods, because the constructors are private. Callers may then replace either value
 * through chained setters. The navigation library reads the action id and the Bundle from
 * getArguments(). Both action classes keep their values in a HashMap whose keys are reused
 * unchanged as Bundle keys, so the receiving screen must read exactly "folderUid" and
 * "onboardingType".
 */
package com.welnolin.idcheckio.ips.startIps;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnolin.idcheckio.sdk.R;
import com.welnolin.idcheckio.sdk.bean.OnboardingType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor keeps this outer class from being
 * instantiated.
 */
public class StartIpsFragmentDirections {
  private StartIpsFragmentDirections() {
  }

  @NonNull
  public static ActionStartIpsFragmentToIdPresentationFragment actionStartIpsFragmentToIdPresentationFragment(
      @NonNull String folderUid, @NonNull OnboardingType onboardingType) {
    return new ActionStartIpsFragmentToIdPresentationFragment(folderUid, onboardingType);
  }

  /**
   * Same contract as the factory above, but the returned action carries the permission-screen
   * action id.
   */
  @NonNull
  public static ActionStartIpsFragmentToIpsPermissionFragment actionStartIpsFragmentToIpsPermissionFragment(
      @NonNull String folderUid, @NonNull OnboardingType onboardingType) {
    return new ActionStartIpsFragmentToIpsPermissionFragment(folderUid, onboardingType);
  }

  /**
   * Pairs the two required values with the id-presentation action id; the permission action below
   * differs only in class name and action id, so any change here must be mirrored there.
   */
  @SuppressWarnings("unused")
  public static class ActionStartIpsFragmentToIdPresentationFragment implements NavDirections {
    /**
     * Both keys are put in the constructor and nothing ever removes them, so every containsKey
     * check below is true for any constructed instance; values are held by reference.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionStartIpsFragmentToIdPresentationFragment(@NonNull String folderUid,
        @NonNull OnboardingType onboardingType) {
      // Arguments are checked and stored in order; if either is null the exception escapes the
      // constructor and no half-filled object is handed out.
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
     * Replaces the stored value and returns the same instance so setters can be chained; a null
     * value throws before the map is touched.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartIpsFragmentToIdPresentationFragment setFolderUid(@NonNull String folderUid) {
      if (folderUid == null) {
        throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderUid", folderUid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartIpsFragmentToIdPresentationFragment setOnboardingType(
        @NonNull OnboardingType onboardingType) {
      if (onboardingType == null) {
        throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onboardingType", onboardingType);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so changing it does not affect the stored arguments.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("folderUid")) {
        String folderUid = (String) arguments.get("folderUid");
        __result.putString("folderUid", folderUid);
      }
      if (arguments.containsKey("onboardingType")) {
        OnboardingType onboardingType = (OnboardingType) arguments.get("onboardingType");
        // The branch depends on OnboardingType's class, not on the value, so every call takes the
        // same path: Parcelable if the type implements it, otherwise Serializable, which every
        // Java enum satisfies.
        if (Parcelable.class.isAssignableFrom(OnboardingType.class) || onboardingType == null) {
          __result.putParcelable("onboardingType", (Parcelable) Parcelable.class.cast(onboardingType));
        } else if (Serializable.class.isAssignableFrom(OnboardingType.class)) {
          __result.putSerializable("onboardingType", (Serializable) Serializable.class.cast(onboardingType));
        } else {
          // Reached only if OnboardingType implements neither interface, in which case every call
          // throws.
          throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Must match the action id defined in the navigation graph resources, or navigation cannot
     * resolve this action.
     */
    @Override
    public int getActionId() {
      return R.id.action_startIpsFragment_to_idPresentationFragment;
    }

    /**
     * The cast cannot fail, because only setters with a String parameter write this key.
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

    /**
     * Two actions are equal only with the same concrete class, the same key presence, equal values
     * and the same action id, so the two action classes never equal each other even with identical
     * arguments.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartIpsFragmentToIdPresentationFragment that = (ActionStartIpsFragmentToIdPresentationFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the same fields that equals compares, keeping equal objects on equal hashes: with
     * folder hash h1, type hash h2 and action id a, the result is ((31 + h1) * 31 + h2) * 31 + a,
     * and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFolderUid() != null ? getFolderUid().hashCode() : 0);
      result = 31 * result + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartIpsFragmentToIdPresentationFragment(actionId=" + getActionId() + "){"
          + "folderUid=" + getFolderUid()
          + ", onboardingType=" + getOnboardingType()
          + "}";
    }
  }

  /**
   * Copy of the class above with a different action id; keep the argument keys and checks
   * identical so both destinations can read the same Bundle layout.
   */
  @SuppressWarnings("unused")
  public static class ActionStartIpsFragmentToIpsPermissionFragment implements NavDirections {
    /**
     * Same invariant as the other action: both keys are always present once constructed.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionStartIpsFragmentToIpsPermissionFragment(@NonNull String folderUid,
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartIpsFragmentToIpsPermissionFragment setFolderUid(@NonNull String folderUid) {
      if (folderUid == null) {
        throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderUid", folderUid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartIpsFragmentToIpsPermissionFragment setOnboardingType(
        @NonNull OnboardingType onboardingType) {
      if (onboardingType == null) {
        throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onboardingType", onboardingType);
      return this;
    }

    /**
     * Produces the same Bundle layout as the id-presentation action, so the two destinations
     * receive interchangeable arguments.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("folderUid")) {
        String folderUid = (String) arguments.get("folderUid");
        __result.putString("folderUid", folderUid);
      }
      if (arguments.containsKey("onboardingType")) {
        OnboardingType onboardingType = (OnboardingType) arguments.get("onboardingType");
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

    /**
     * Ties this object to the permission-screen action in the navigation graph.
     */
    @Override
    public int getActionId() {
      return R.id.action_startIpsFragment_to_ipsPermissionFragment;
    }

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

    /**
     * The getClass comparison keeps this action unequal to the id-presentation action even when
     * all arguments match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartIpsFragmentToIpsPermissionFragment that = (ActionStartIpsFragmentToIpsPermissionFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFolderUid() != null ? getFolderUid().hashCode() : 0);
      result = 31 * result + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartIpsFragmentToIpsPermissionFragment(actionId=" + getActionId() + "){"
          + "folderUid=" + getFolderUid()
          + ", onboardingType=" + getOnboardingType()
          + "}";
    }
  }
}
