// Stand-in for the Dynatrace RUM agent (not served): the hooks that its build plugin weaves into the
// app. The start hook starts the agent; the user-action hooks around listeners record nothing, as
// the RUM actions they would report have no receiver here.
package com.dynatrace.android.callback;

import android.app.Application;
import android.view.View;

import com.dynatrace.android.agent.Dynatrace;

public final class Callback {
    private Callback() {
    }

    /** Application.onCreate. */
    public static void onCreate(Application application) {
        Dynatrace.startup(application);
    }

    /** Enter and exit of View.OnClickListener.onClick. */
    public static void onClick_ENTER(View view) {
    }

    public static void onClick_EXIT() {
    }

    /** Enter and exit of AdapterView.OnItemSelectedListener.onItemSelected. */
    public static void l(View view) {
    }

    public static void m() {
    }

    /** Enter and exit of ViewPager.OnPageChangeListener.onPageSelected. */
    public static void r() {
    }

    public static void s() {
    }
}
