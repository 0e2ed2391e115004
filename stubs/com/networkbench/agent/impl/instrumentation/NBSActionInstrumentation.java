/*
 * Stand-in for the APM (performance monitoring) SDK, which no registry serves: its trace, session and
 * click calls record nothing. Not the SDK itself; see README.md.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSActionInstrumentation {

    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }

    public static void onKeyDownAction(int keyCode, String name) {
    }
}
