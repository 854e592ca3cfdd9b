/*
 * Describes the one navigation step from the ID capture screen to the liveness capture screen,
 * carrying an optional IdcheckioResult. The static factory is the only way to build the action,
 * because its constructor is private. The action keeps the result in a HashMap and, when
 * getArguments is called, turns it into a Bundle; getActionId reports
 * R.id.action_idCaptureFragment_to_livenessCaptureFragment. The Bundle key matches the one that
 * LivenessCaptureFragmentArgs.fromBundle reads.
 */
package com.welnolin.idcheckio.ips.capture;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welnolin.idcheckio.sdk.R;
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings({
    "SpellCheckingInspection",
    "EqualsHashCodeCalledOnUrl"
})
public class IdCaptureFragmentDirections {
  private IdCaptureFragmentDirections() {
  }

  @NonNull
  public static ActionIdCaptureFragmentToLivenessCaptureFragment actionIdCaptureFragmentToLivenessCaptureFragment(
      @Nullable IdcheckioResult idcheckioResult) {
    return new ActionIdCaptureFragmentToLivenessCaptureFragment(idcheckioResult);
  }

  @SuppressWarnings({
      "SpellCheckingInspection",
      "EqualsHashCodeCalledOnUrl"
  })
  public static class ActionIdCaptureFragmentToLivenessCaptureFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIdCaptureFragmentToLivenessCaptureFragment(@Nullable IdcheckioResult idcheckioResult) {
      // The key is stored even when the value is null, so getArguments always writes
      // idcheckioResult and the receiving fromBundle finds it present.
      this.arguments.put("idcheckioResult", idcheckioResult);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIdCaptureFragmentToLivenessCaptureFragment setIdcheckioResult(
        @Nullable IdcheckioResult idcheckioResult) {
      this.arguments.put("idcheckioResult", idcheckioResult);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("idcheckioResult")) {
        IdcheckioResult idcheckioResult = (IdcheckioResult) arguments.get("idcheckioResult");
        // The interface tests run on the declared class, so every non-null value takes the same
        // branch. A null value goes through putParcelable, which keeps the key with a null value.
        if (Parcelable.class.isAssignableFrom(IdcheckioResult.class) || idcheckioResult == null) {
          __result.putParcelable("idcheckioResult", (Parcelable) Parcelable.class.cast(idcheckioResult));
        } else if (Serializable.class.isAssignableFrom(IdcheckioResult.class)) {
          __result.putSerializable("idcheckioResult", (Serializable) Serializable.class.cast(idcheckioResult));
        } else {
          // Reached only for a non-null value when IdcheckioResult implements neither interface,
          // so the failure happens when the bundle is built rather than at the destination.
          throw new UnsupportedOperationException(IdcheckioResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_idCaptureFragment_to_livenessCaptureFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public IdcheckioResult getIdcheckioResult() {
      return (IdcheckioResult) arguments.get("idcheckioResult");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionIdCaptureFragmentToLivenessCaptureFragment that = (ActionIdCaptureFragmentToLivenessCaptureFragment) object;
      if (arguments.containsKey("idcheckioResult") != that.arguments.containsKey("idcheckioResult")) {
        return false;
      }
      if (getIdcheckioResult() != null ? !getIdcheckioResult().equals(that.getIdcheckioResult()) : that.getIdcheckioResult() != null) {
        return false;
      }
      // Two actions with equal results still differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For a result with hash h this gives (31 + h) * 31 + actionId in wrapping int arithmetic. A
      // null result contributes 0, giving 31 * 31 + actionId.
      int result = 1;
      result = 31 * result + (getIdcheckioResult() != null ? getIdcheckioResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIdCaptureFragmentToLivenessCaptureFragment(actionId=" + getActionId() + "){"
          + "idcheckioResult=" + getIdcheckioResult()
          + "}";
    }
  }
}
