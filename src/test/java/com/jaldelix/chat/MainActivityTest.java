/*
 * Launches MainActivity under Robolectric with a stub WebView provider package and checks the
 * bridge's WebView last loaded the local app URL.
 */
package com.jaldelix.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchLoadsTheAppIntoTheBridgeWebView() {
        // The provider package is registered before the activity is created, so the launch sees
        // it.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);
        // setupActivity drives the activity through creation and resume before the shadow reports
        // the last loaded URL.
        assertEquals("https://localhost",
            shadowOf(Robolectric.setupActivity(MainActivity.class).getBridge().getWebView()).getLastLoadedUrl());
    }
}
