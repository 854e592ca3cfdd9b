/*
 * Describes the one navigation action from the ID presentation screen to the ID capture screen.
 * The static factory returns an action object holding the required folder UID.
 * NavController.navigate takes this object as NavDirections, gets the destination from getActionId
 * and the arguments from getArguments, which packs the UID into a new Bundle under "folderUid".
 * equals and hashCode cover both the UID and the action id.
 */
package com.welnolin.idcheckio.ips.presentation.id;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnolin.idcheckio.sdk.R;

import java.util.HashMap;

public class IdPresentationFragmentDirections {
    /**
     * The private constructor keeps the outer class from being instantiated; it only hosts the
     * static factory and the nested action class.
     */
    private IdPresentationFragmentDirections() {
    }

    @NonNull
    public static IdPresentationFragmentDirections.ActionIdPresentationFragmentToIdCaptureFragment actionIdPresentationFragmentToIdCaptureFragment(
            @NonNull String folderUid) {
        return new IdPresentationFragmentDirections.ActionIdPresentationFragmentToIdCaptureFragment(folderUid);
    }

    public static class ActionIdPresentationFragmentToIdCaptureFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionIdPresentationFragmentToIdCaptureFragment(@NonNull String folderUid) {
            if (folderUid == null) {
                throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("folderUid", folderUid);
        }

        /**
         * Replaces the UID on the same action object and returns it, so a caller can chain this
         * before navigating. Null is rejected, as in the constructor.
         */
        @NonNull
        public ActionIdPresentationFragmentToIdCaptureFragment setFolderUid(
                @NonNull String folderUid) {
            if (folderUid == null) {
                throw new IllegalArgumentException("Argument \"folderUid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("folderUid", folderUid);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changes a caller makes to it do not reach
            // this action's map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("folderUid")) {
                String folderUid = (String) arguments.get("folderUid");
                __result.putString("folderUid", folderUid);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            // This resource id is what the navigation framework resolves to find the target of the
            // action.
            return R.id.action_idPresentationFragment_to_idCaptureFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getFolderUid() {
            return (String) arguments.get("folderUid");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            IdPresentationFragmentDirections.ActionIdPresentationFragmentToIdCaptureFragment that = (IdPresentationFragmentDirections.ActionIdPresentationFragmentToIdCaptureFragment) object;
            if (arguments.containsKey("folderUid") != that.arguments.containsKey("folderUid")) {
                return false;
            }
            if (getFolderUid() != null ? !getFolderUid().equals(that.getFolderUid()) : that.getFolderUid() != null) {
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
            // Folds in the UID hash first, then the action id, matching the fields that equals
            // compares.
            result = 31 * result + (getFolderUid() != null ? getFolderUid().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionIdPresentationFragmentToIdCaptureFragment(actionId=" + getActionId() + "){"
                    + "folderUid=" + getFolderUid()
                    + "}";
        }
    }
}
