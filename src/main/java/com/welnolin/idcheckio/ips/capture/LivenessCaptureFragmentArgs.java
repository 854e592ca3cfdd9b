/*
 * Holds the IdcheckioResult passed to the liveness capture screen, rebuilt from a Bundle or
 * SavedStateHandle and written back to either. The argument is nullable but required: both readers
 * throw IllegalArgumentException when the key is absent, but they accept a key mapped to null.
 * Values sit in a raw HashMap keyed by argument name. The Bundle and SavedStateHandle writers
 * choose Parcelable or Serializable storage from the declared class, and Builder copies the map
 * both when it is created from an instance and when it builds one.
 */
package com.welnolin.idcheckio.ips.capture;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings({
    "SpellCheckingInspection",
    "EqualsHashCodeCalledOnUrl"
})
public class LivenessCaptureFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LivenessCaptureFragmentArgs() {
  }

  private LivenessCaptureFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LivenessCaptureFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LivenessCaptureFragmentArgs __result = new LivenessCaptureFragmentArgs();
    // The loader is set first so that a parcelled IdcheckioResult is rebuilt with this class's
    // loader rather than the bundle's default.
    bundle.setClassLoader(LivenessCaptureFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idcheckioResult")) {
      IdcheckioResult idcheckioResult;
      // Checks the declared type, not the stored value; bundle.get returns null for a key mapped
      // to null, and that null is kept.
      if (Parcelable.class.isAssignableFrom(IdcheckioResult.class) || Serializable.class.isAssignableFrom(IdcheckioResult.class)) {
        idcheckioResult = (IdcheckioResult) bundle.get("idcheckioResult");
      } else {
        throw new UnsupportedOperationException(IdcheckioResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("idcheckioResult", idcheckioResult);
    } else {
      throw new IllegalArgumentException("Required argument \"idcheckioResult\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LivenessCaptureFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LivenessCaptureFragmentArgs __result = new LivenessCaptureFragmentArgs();
    if (savedStateHandle.contains("idcheckioResult")) {
      IdcheckioResult idcheckioResult;
      // There is no interface check here: the value is cast directly, and the cast throws
      // ClassCastException if the stored value is of another type.
      idcheckioResult = (IdcheckioResult) savedStateHandle.get("idcheckioResult");
      __result.arguments.put("idcheckioResult", idcheckioResult);
    } else {
      throw new IllegalArgumentException("Required argument \"idcheckioResult\" is missing and does not have an android:defaultValue");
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
    LivenessCaptureFragmentArgs that = (LivenessCaptureFragmentArgs) object;
    // An absent key and a key holding null both give null from get, so presence is compared first
    // to keep the two apart.
    if (arguments.containsKey("idcheckioResult") != that.arguments.containsKey("idcheckioResult")) {
      return false;
    }
    if (getIdcheckioResult() != null ? !getIdcheckioResult().equals(that.getIdcheckioResult()) : that.getIdcheckioResult() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public IdcheckioResult getIdcheckioResult() {
    return (IdcheckioResult) arguments.get("idcheckioResult");
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 + h for a result with hash h, and 31 when the result is null.
    result = 31 * result + (getIdcheckioResult() != null ? getIdcheckioResult().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idcheckioResult")) {
      IdcheckioResult idcheckioResult = (IdcheckioResult) arguments.get("idcheckioResult");
      // A null value goes through putParcelable whatever the declared type is, which keeps the key
      // so fromBundle accepts it back.
      if (Parcelable.class.isAssignableFrom(IdcheckioResult.class) || idcheckioResult == null) {
        __result.putParcelable("idcheckioResult", (Parcelable) Parcelable.class.cast(idcheckioResult));
      } else if (Serializable.class.isAssignableFrom(IdcheckioResult.class)) {
        __result.putSerializable("idcheckioResult", (Serializable) Serializable.class.cast(idcheckioResult));
      } else {
        throw new UnsupportedOperationException(IdcheckioResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("idcheckioResult")) {
      IdcheckioResult idcheckioResult = (IdcheckioResult) arguments.get("idcheckioResult");
      // Makes the same choice as toBundle but stores the value with set; the cast only changes the
      // static type passed to the call.
      if (Parcelable.class.isAssignableFrom(IdcheckioResult.class) || idcheckioResult == null) {
        __result.set("idcheckioResult", (Parcelable) Parcelable.class.cast(idcheckioResult));
      } else if (Serializable.class.isAssignableFrom(IdcheckioResult.class)) {
        __result.set("idcheckioResult", (Serializable) Serializable.class.cast(idcheckioResult));
      } else {
        throw new UnsupportedOperationException(IdcheckioResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public String toString() {
    return "LivenessCaptureFragmentArgs{"
        + "idcheckioResult=" + getIdcheckioResult()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LivenessCaptureFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable IdcheckioResult idcheckioResult) {
      this.arguments.put("idcheckioResult", idcheckioResult);
    }

    @NonNull
    public LivenessCaptureFragmentArgs build() {
      // The new args copy the builder's map, so later setIdcheckioResult calls affect only the
      // builder.
      LivenessCaptureFragmentArgs result = new LivenessCaptureFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public IdcheckioResult getIdcheckioResult() {
      return (IdcheckioResult) arguments.get("idcheckioResult");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIdcheckioResult(@Nullable IdcheckioResult idcheckioResult) {
      this.arguments.put("idcheckioResult", idcheckioResult);
      return this;
    }
  }
}
