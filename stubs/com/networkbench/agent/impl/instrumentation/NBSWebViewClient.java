/*
 * Stand-in for the APM (performance monitoring) SDK, which no registry serves: its trace, session and
 * click calls record nothing. Not the SDK itself; see README.md.
 */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

/** A WebViewClient that adds nothing. */
public class NBSWebViewClient extends WebViewClient {
}
