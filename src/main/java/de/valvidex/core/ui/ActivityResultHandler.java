/*
 * Receives results from the country picker and abort popup fragments and removes each fragment
 * from the activity before acting on it. A picked value is written into the matching row of the
 * user input fragment's adapter, which then redraws that row and reports the list to its
 * presenter. An abort answer either ends the session or resumes the flow.
 */
package de.valvidex.core.ui;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.data.CountryItem;
import de.valvidex.core.data.InputAnswer;
import de.valvidex.core.ui.main.AbortPopupFragment;
import de.valvidex.core.ui.main.AddressAdapter;
import de.valvidex.core.ui.main.UserInputFragment;
import de.valvidex.core.ui.main.CountryPickerFragment;
import de.valvidex.core.util.PermissionRequester;

public final class ActivityResultHandler implements CountryPickerFragment.CountryPickerCallback, AbortPopupFragment.AbortCallback
{

	public final IDnowActivity activity;

	public ActivityResultHandler(final IDnowActivity activity) {this.activity = activity;}

	/**
	 * Closes the option list and puts the picked value into the input row it was opened for.
	 */
	@Override
	public final void onCountryPicked(int position, CountryItem item)
	{
		FragmentNavigator.removeFragment(this.activity, CountryPickerFragment.class);
		UserInputFragment inputFragment = (UserInputFragment) this.activity.getSupportFragmentManager()
				.findFragmentByTag(UserInputFragment.class.getSimpleName());
		// Nothing is written if the input fragment or its adapter is gone. The item at position
		// must be an InputAnswer, or the cast fails.
		if (inputFragment != null && inputFragment.adapter != null)
		{
			AddressAdapter adapter = inputFragment.adapter;
			((InputAnswer) adapter.items.get(position)).value = item.value;
			adapter.notifyItemChanged(position);
			// The presenter receives the whole list, not just the changed row.
			adapter.presenter.onInputsChanged(adapter.items);
		}
	}

	@Override
	public final void onAbortConfirmed(String reason, Boolean isConfirmed)
	{
		// Remove the abort popup before acting on the user's choice
		FragmentNavigator.removeFragment(this.activity, AbortPopupFragment.class);
		// A confirmed abort ends the session whatever the reason. Only a declined abort checks the
		// reason, and then the activity state, to pick where to return.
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
