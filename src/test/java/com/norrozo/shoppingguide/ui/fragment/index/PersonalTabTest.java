/*
 * Checks the personal tab: the version, the cache size, the update check against the server's
 * latest version, sharing, and the items that open server pages. openTab opens the tab and pauses
 * briefly. Each test then clicks items and reads views, toasts or started intents. The server's
 * latest version is changed between checks where the update state is under test.
 */
package com.norrozo.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.AppTestSupport;
import com.norrozo.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest extends AppTestSupport {
    private static IndexActivity openTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        // The condition never holds, so waitUntil just runs out its 300 limit; this gives the tab
        // a fixed pause to settle, and the false result is ignored.
        AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return false;
            }
        }, 300);
        return activity;
    }

    @Test
    public void showsVersionCacheAndTheUpdateStateOfTheServer() throws Exception {
        // The server now reports 1.1, newer than the app's v1.0, so the tab must offer the update.
        server.setLatestVersion(2, "1.1");
        FileOutputStream cached = new FileOutputStream(RuntimeEnvironment.getApplication().getCacheDir() + "/page.cache");
        // A file of 1024 * 1024 bytes in the cache dir is exactly 1 MB, which the tab must show as
        // 1.0MB.
        cached.write(new byte[1024 * 1024]);
        cached.close();
        IndexActivity activity = openTab();
        final View notification = activity.findViewById(R.id.tv_personal_version_name_notification);
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return notification.getVisibility() == View.VISIBLE;
            }
        }, 20000));
        assertEquals("v1.0", ((TextView) activity.findViewById(R.id.tv_personal_version_name)).getText().toString());
        // The remind text ends in two spaces, and these are matched exactly.
        assertEquals("可更新至 1.1  ", ((TextView) activity.findViewById(R.id.tv_personal_version_name_remind)).getText().toString());
        TextView cacheSize = (TextView) activity.findViewById(R.id.tv_personal_cache_size);
        assertEquals("1.0MB", cacheSize.getText().toString());
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        // After clearing, the size must no longer read in megabytes.
        assertFalse(cacheSize.getText().toString().endsWith("MB"));

        // The server's latest version now equals the app's, so a manual check must toast 已是最新版本
        // and hide both update hints.
        server.setLatestVersion(1, "1.0");
        activity.findViewById(R.id.linear_personal_update).performClick();
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return "已是最新版本".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 20000));
        assertEquals(View.GONE, notification.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_personal_version_name_remind).getVisibility());
    }

    @Test
    public void shareAndItemsStartTheirIntents() {
        final IndexActivity activity = openTab();
        activity.findViewById(R.id.linear_personal_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT; that intent's text must end
        // with the app page URL.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "page/app"));

        // Only peeks, so the intent stays queued for getNextStartedActivity to take; each take
        // removes it, so the same condition can then wait for the next page.
        AppTestSupport.Condition pageStarted = new AppTestSupport.Condition() {
            public boolean holds() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        };
        activity.findViewById(R.id.linear_personal_about_us).performClick();
        assertTrue(AppTestSupport.waitUntil(pageStarted, 20000));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server.baseUrl() + "page/about_us", page.getDataString());
        activity.findViewById(R.id.linear_to_mycar).performClick();
        assertTrue(AppTestSupport.waitUntil(pageStarted, 20000));
        assertEquals(server.baseUrl() + "page/cart", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
