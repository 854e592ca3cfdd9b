/*
 * Routes clicks from many unrelated views through one View.OnClickListener class. Each instance is
 * built with a target, an argument and an opcode. The opcode never changes after construction, so
 * it fixes which handler that listener will call. onClick casts the target and the argument to the
 * types the chosen handler expects. A pairing that doesn't match fails with ClassCastException
 * only when the view is clicked, not when the listener is built. Opcodes 3 to 10 wrap their
 * handler in the Callback enter/exit pair; every other case calls its handler directly.
 */
package com.welnolin.idcheckio.ips.startIps

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.welnolin.idcheckio.ips.common.BaseFragment
import com.welnolin.idcheckio.sdk.bean.OnboardingType
import com.welnolin.idcheckio.sdk.service.view.ViewService
import com.welnolin.idcheckio.sdk.service.view.maskview.MaskView
import com.welnolin.idcheckio.sdk.service.view.mvi.Action
import com.welnolin.idcheckio.sdk.utils.extension.handleAction
import com.dynatrace.android.callback.Callback
import com.quavitro.conversation.sdk.feature.video.ThumbnailVideoService
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.viewholders.FileMessageViewHolder
import com.quavitro.conversation.ui.viewholders.ImageMessageViewHolder
import com.quavitro.conversation.ui.viewholders.MessageViewHolder
import com.quavitro.conversation.ui.viewholders.QuickReplyMessageViewHolder
import com.quavitro.conversation.ui.viewholders.SystemMessageViewHolder
import com.quavitro.conversation.ui.viewholders.TextMessageViewHolder
import de.valvidex.core.ui.main.m1
import io.didomi.sdk.ba
import io.didomi.sdk.bi
import io.didomi.sdk.gd
import io.didomi.sdk.ge
import io.didomi.sdk.ii
import io.didomi.sdk.lf
import io.didomi.sdk.lg
import io.didomi.sdk.me
import io.didomi.sdk.mf
import io.didomi.sdk.pd
import io.didomi.sdk.pf
import io.didomi.sdk.qf
import io.didomi.sdk.rd
import io.didomi.sdk.s8
import io.didomi.sdk.t5
import io.didomi.sdk.uh
import io.didomi.sdk.v9
import io.didomi.sdk.w9
import io.didomi.sdk.wf
import io.didomi.sdk.xh
import io.didomi.sdk.yb
import io.didomi.sdk.z9

// Shared click listener: the opcode selects which handler receives the target, the argument and the clicked view.
class ClickDispatcher(val target: Any, val argument: Any, val opcode: Int) : View.OnClickListener{

    /**
     * The view may be null, and it is passed through unchanged either to the handler or to
     * Callback.onClick_ENTER.
     */
    override fun onClick(view: View?) {
        when (opcode) {
            // Opcodes 0 to 2 hand the clicked view straight to the handler, with no Callback calls
            // around it.
            0 -> StartIpsFragment.openTermsService(target as StartIpsFragment, argument as OnboardingType, view)
            1 -> ViewService.onMaskViewClick(target as ViewService, argument as MaskView, view)
            2 -> handleAction(target as BaseFragment, argument as Action, view)
            3 -> {
                // The casts happen before onClick_ENTER, so a ClassCastException here leaves no
                // ENTER without a matching EXIT.
                val context = target as Context
                val service = argument as ThumbnailVideoService
                // onClick_EXIT sits in finally so that it always follows onClick_ENTER, even when the handler throws.
                Callback.onClick_ENTER(view)
                try {
                    ThumbnailVideoService.a(context, service)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            4 -> {
                // Opcodes 4, 5, 7, 8 and 9 all call onMessageClicked with the captured Message.
                // What they pass as the first argument differs by holder: q for file, image and
                // quick-reply holders, h for the system holder, and t for the text holder.
                val holder = target as FileMessageViewHolder
                val message = argument as Message
                Callback.onClick_ENTER(view)
                try {
                    holder.f.onMessageClicked(holder.q, message)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            5 -> {
                val holder = target as ImageMessageViewHolder
                val message = argument as Message
                Callback.onClick_ENTER(view)
                try {
                    holder.f.onMessageClicked(holder.q, message)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            6 -> {
                val holder = target as MessageViewHolder
                val message = argument as Message
                Callback.onClick_ENTER(view)
                try {
                    // Unlike the other holder cases, opcode 6 calls onMessageAvatarClicked and
                    // passes the holder's l.
                    holder.f.onMessageAvatarClicked(holder.l, message)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            7 -> {
                val holder = target as QuickReplyMessageViewHolder
                val message = argument as Message
                Callback.onClick_ENTER(view)
                try {
                    holder.f.onMessageClicked(holder.q, message)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            8 -> {
                val holder = target as SystemMessageViewHolder
                val message = argument as Message
                Callback.onClick_ENTER(view)
                try {
                    holder.f.onMessageClicked(holder.h, message)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            9 -> {
                val holder = target as TextMessageViewHolder
                val message = argument as Message
                Callback.onClick_ENTER(view)
                try {
                    holder.f.onMessageClicked(holder.t, message)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            10 -> {
                val holder = target as m1.c
                // Here the argument is a View captured at construction, and it is what the handler
                // receives. The clicked view only goes to onClick_ENTER, and the two need not be
                // the same object.
                val itemView = argument as View
                Callback.onClick_ENTER(view)
                try {
                    holder.a(itemView)
                } finally {
                    Callback.onClick_EXIT()
                }
            }

            // From here on the clicked view is passed to the handler itself, with no onClick_ENTER and onClick_EXIT calls
            // around it.
            11 -> ba.c(target as ba, argument as w9, view)
            // In several of these cases the target and the argument are cast to types from other
            // classes than the one whose method is called; for example, 12 passes bi.a_2 and xh.c
            // to ii.c.
            12 -> ii.c(target as bi.a_2, argument as xh.c, view)
            13 -> lg.v(target as t5, argument as lg, view)
            14 -> me.d(target as ge.a_2, argument as gd.f, view)
            15 -> mf.b(target as wf.a_2, argument as lf.a_2, view)
            16 -> pf.b(target as lf.a_2, argument as wf.d, view)
            17 -> qf.b(target as lf.a_2, argument as wf.e, view)
            18 -> rd.d(target as rd, argument as pd.b_2, view)
            19 -> uh.t(target as uh, argument as AppCompatButton, view)
            // Opcode 20 is the last explicit case. Any other value, including negative ones or
            // ones above 20, reaches the final branch and is cast for z9.c.
            20 -> yb.c(target as yb, argument as s8, view)
            else -> z9.c(target as v9, argument as z9, view)
        }
    }
}
