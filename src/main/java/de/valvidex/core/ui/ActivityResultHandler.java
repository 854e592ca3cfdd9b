package de.valvidex.core.ui;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.ui.main.AbortPopupFragment;
import de.valvidex.core.ui.main.CountryListFragment2;
import de.valvidex.core.util.PermissionRequester;

public final class ActivityResultHandler implements CountryListFragment2.CountryPickerCallback, AbortPopupFragment.AbortCallback
{

	public final IDnowActivity activity;

	public ActivityResultHandler(final IDnowActivity activity) {this.activity = activity;}

	@Override
	public final void onAbortConfirmed(String reason, Boolean isConfirmed)
	{
		// Remove the abort popup before acting on the user's choice
		FragmentNavigator.removeFragment(this.activity, AbortPopupFragment.class);
		// A confirmed abort cancels whatever the reason. Otherwise the camera-denial reason is
		// checked before the session state. isConfirmed must be non-null, since unboxing null
		// throws.
		if (isConfirmed)
		{
			this.activity.abortSession(reason);
		}
		else if (reason.equals("USER_CANCELLATION_CAMERA_ACCESS_DENIED"))
		{
			PermissionRequester.requestPermissions(this.activity);
		}
		else if (this.activity.currentState == SessionState.FACETEC_LIVENESS)
		{
			this.activity.startFaceTecLiveness();
		}
		else
		{
			this.activity.resumeAfterDialog();
		}
	}
}
