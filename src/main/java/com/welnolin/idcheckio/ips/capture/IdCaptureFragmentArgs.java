/*
 * Carries the single folderUid string that IdCaptureFragment needs, read from a Bundle or
 * SavedStateHandle, written back to either, or assembled through Builder. Every path that creates
 * an instance either stores a non-null folderUid or throws IllegalArgumentException, so
 * getFolderUid on a built object never returns null. Values live in an untyped HashMap keyed by
 * argument name, and equals, hashCode and toString all read the value through getFolderUid.
 */
package com.welnolin.idcheckio.ips.capture;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings({
    "SpellCheckingInspection",
    "EqualsHashCodeCalledOnUrl"
})
public class IdCaptureFragmentArgs implements NavArgs {
  // Keyed by argument name; because the map is a raw type, the accessors cast and suppress
  // unchecked warnings.
  private final HashMap arguments = new HashMap();

  private IdCaptureFragmentArgs() {
  }

  // Copies the builder's entries, so later setFolderUid calls on that builder do not change this
  // object.
  private IdCaptureFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IdCaptureFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IdCaptureFragmentArgs __result = new IdCaptureFragmentArgs();
    // Sets this class's loader on the bundle before anything is read, since Bundle uses it when
    // unparcelling stored values.
    bundle.setClassLoader(IdCaptureFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null both throw, with different messages, because folderUid
    // has no default and must be non-null.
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
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IdCaptureFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    IdCaptureFragmentArgs __result = new IdCaptureFragmentArgs();
    if (savedStateHandle.contains("folderUid")) {
      String folderUid;
      folderUid = (String) savedStateHandle.get("folderUid");
      if (folderUid == null) {
        throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("folderUid", folderUid);
    } else {
      throw new IllegalArgumentException("Required argument \"folderUid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    IdCaptureFragmentArgs that = (IdCaptureFragmentArgs) object;
    // Presence is compared before value because get returns null both for an absent key and for a
    // key mapped to null.
    if (arguments.containsKey("folderUid") != that.arguments.containsKey("folderUid")) {
      return false;
    }
    if (getFolderUid() != null ? !getFolderUid().equals(that.getFolderUid()) : that.getFolderUid() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFolderUid() {
    return (String) arguments.get("folderUid");
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    // Starts at 1 and takes one 31x step: a folderUid with hash 7 gives 31 * 1 + 7 = 38, and a
    // null one gives 31.
    int result = 1;
    result = 31 * result + (getFolderUid() != null ? getFolderUid().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when it is present, so a bundle from this method read back through
    // fromBundle restores the same folderUid.
    if (arguments.containsKey("folderUid")) {
      String folderUid = (String) arguments.get("folderUid");
      __result.putString("folderUid", folderUid);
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
    return __result;
  }

  @Override
  public String toString() {
    return "IdCaptureFragmentArgs{"
        + "folderUid=" + getFolderUid()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull IdCaptureFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String folderUid) {
      if (folderUid == null) {
        throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderUid", folderUid);
    }

    @NonNull
    public IdCaptureFragmentArgs build() {
      IdCaptureFragmentArgs result = new IdCaptureFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFolderUid() {
      return (String) arguments.get("folderUid");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFolderUid(@NonNull String folderUid) {
      if (folderUid == null) {
        throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("folderUid", folderUid);
      return this;
    }
  }
}
