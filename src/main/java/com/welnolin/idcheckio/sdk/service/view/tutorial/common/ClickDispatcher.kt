/*
 * Routes a view click to one of many handlers, chosen by an integer code, so one listener class
 * serves buttons on several screens. The constructor pairs a target object with a code, and that
 * pairing stays fixed. On each click, onClick casts the target to the type that code expects and
 * calls its handler, passing the clicked view where the handler takes one.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.common

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.welnolin.idcheckio.sdk.service.view.tutorial.secondside.SecondSideFragmentCard
import com.welnolin.idcheckio.sdk.service.view.tutorial.steps.StepsTutorialFragment
import com.bforbank.android.R
import com.solraren.android.internal.features.clientmode.ui.settings.SettingsActivity
import com.solraren.android.internal.features.clientmode.ui.tutorial.ClientModeTutorialActivity
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxErrorView
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragment
import de.valvidex.core.ui.IDnowActivity
import de.valvidex.core.ui.emirates.IDnowEmiratesNfcActivity
import de.valvidex.core.ui.emirates.b_2
import de.valvidex.core.ui.main.h1
import de.valvidex.core.ui.main.m1
import de.valvidex.core.ui.main.n1
import de.valvidex.core.ui.main.q
import de.valvidex.core.ui.main.t
import de.valvidex.core.ui.qes.IDnowQesNameConfirmingActivity
import de.valvidex.core.util.m
import io.didomi.sdk.c
import io.didomi.sdk.c4
import io.didomi.sdk.ef
import io.didomi.sdk.ff
import io.didomi.sdk.g9
import io.didomi.sdk.ga
import io.didomi.sdk.i9
import io.didomi.sdk.if_
import io.didomi.sdk.jd
import io.didomi.sdk.ld
import io.didomi.sdk.m3
import io.didomi.sdk.r4
import io.didomi.sdk.rb
import io.didomi.sdk.u5
import io.didomi.sdk.uh
import io.didomi.sdk.view.mobile.DidomiToggle

/** Click listener that forwards the click to the handler selected by [action] on [target]. */
internal class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * Every branch casts target without a check, so a code paired with a target of another type
     * throws ClassCastException when the click happens, not when the listener is built. Every code
     * outside 0 to 26 falls to the last branch.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> ErrorFragment.onSuccessClick(target as ErrorFragment, view)
            1 -> SecondSideFragmentCard.onDeclineClick(target as SecondSideFragmentCard, view)
            2 -> StepsTutorialFragment.handleButtonClick(target as StepsTutorialFragment, view)
            3 -> (target as SettingsActivity).onBackPressed()
            4 -> (target as ClientModeTutorialActivity).a()
            // When no retry listener is set, the click is ignored and the error view stays
            // visible. Otherwise the view is hidden before the listener runs, so the listener
            // already sees it gone.
            5 -> {
                val errorView = target as ChatboxErrorView
                val retryListener = errorView.b
                if (retryListener != null) {
                    errorView.visibility = View.GONE
                    retryListener.onClick(view)
                }
            }
            6 -> ChatboxFragment.s(target as ChatboxFragment, view)
            // Shows a dialog built from the image view's context, with the waiting-time tooltip
            // text put on the builder's params.
            7 -> {
                val anchor: View = target as ImageView
                val builder = AlertDialog.Builder(anchor.context)
                val params = builder.P
                params.f = params.mContext.getText(R.string.quavitro_waiting_time_tooltip)
                builder.create().show()
            }
            8 -> {
                val activity = target as IDnowActivity
                activity.l(activity, 0)
            }
            9 -> {
                // requireActivity throws if the fragment is detached, and the cast fails unless
                // the host is an IDnowEmiratesNfcActivity.
                val fragment: Fragment = target as b_2
                (fragment.requireActivity() as IDnowEmiratesNfcActivity).e()
            }
            // The safe call makes the click do nothing when o is null.
            10 -> (target as h1).o?.a()
            // Focuses the row's input and shows the soft keyboard for it (flag 1 is
            // SHOW_IMPLICIT), then moves the adapter's selection to this row.
            11 -> {
                val holder = target as m1.b_2
                val input = holder.g
                input.requestFocus()
                val adapter = holder.`this$0`
                (adapter.e.getSystemService("input_method") as InputMethodManager).showSoftInput(input, 1)
                adapter.g = holder.adapterPosition
                val previousPosition = adapter.h_2
                // Redraws the previously selected row first, then the new one, and records the new
                // position. For example, moving from row 2 to row 5 refreshes rows 2 and 5 and
                // leaves h_2 at 5. A negative stored position skips the first refresh.
                if (previousPosition >= 0) {
                    adapter.notifyItemChanged(previousPosition)
                }
                adapter.notifyItemChanged(adapter.g)
                adapter.h_2 = adapter.g
            }
            12 -> (target as n1).s()
            13 -> {
                (target as q).a(false)
                m.g("Finish Button Click")
            }
            14 -> (target as t).t()
            15 -> {
                val activity = target as IDnowQesNameConfirmingActivity
                m.g("Confirm name_Details incorrect Button")
                // Passes the activity, the root view id and a fixed rejection code string.
                de.valvidex.core.ui.main.g.s(
                    activity,
                    R.id.qes_confirm_root,
                    "USER_CANCELLATION_ESIGNING_NAME_CONFIRMATION_REJECTED"
                )
            }
            16 -> c.s(target as c, view)
            17 -> ef.c(target as r4, view)
            18 -> ff.v(target as u5, view)
            19 -> g9.d(target as m3, view)
            20 -> ga.s(target as ga, view)
            21 -> i9.v(target as i9, view)
            22 -> if_.t(target as if_, view)
            23 -> jd.c(target as c4, view)
            24 -> ld.u(target as ld, view)
            25 -> rb.u(target as rb, view)
            26 -> uh.u(target as uh, view)
            else -> DidomiToggle.b(target as DidomiToggle, view)
        }
    }
}
