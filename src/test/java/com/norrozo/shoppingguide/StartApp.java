/*
 * Runs as a JUnit test under Robolectric on a 360x640 dp xxhdpi screen, so it must be selected
 * explicitly to run. It opens either a named activity directly, or IndexActivity followed by a
 * click on the bottom tab whose id is tv_index_tab_ plus the screen name. It then waits until the
 * visible texts stop changing, and prints them along with any visible WebView url. Finally it
 * renders the window's decor view into a PNG.
 */
package com.norrozo.shoppingguide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norrozo.shoppingguide.ui.activity.DdqActivity;
import com.norrozo.shoppingguide.ui.activity.IndexActivity;
import com.norrozo.shoppingguide.ui.activity.NineNieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import shopapi.ShopApiServer;

/**
 * The start command (not a test: surefire's default includes leave it out). Starts the stand-in
 * server, launches IndexActivity under Robolectric, shows the screen named by -Dapp.screen (a tab:
 * today, ddq, nine, every, editor, personal; or DdqActivity, NineNieActivity), waits for its data,
 * prints the texts it shows and saves target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        ShopApiServer server = AppTestSupport.startServer();
        // Defaults to the today tab when no -Dapp.screen is given.
        String screen = System.getProperty("app.screen", "today");
        Activity activity;
        if ("DdqActivity".equals(screen)) {
            activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        } else if ("NineNieActivity".equals(screen)) {
            activity = Robolectric.buildActivity(NineNieActivity.class).setup().get();
        } else {
            activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            // The id is built from the screen name at run time, so the accepted names are exactly
            // the tv_index_tab_ ids in the layout.
            int tab = activity.getResources().getIdentifier("tv_index_tab_" + screen, "id", activity.getPackageName());
            activity.findViewById(tab).performClick();
        }
        final View root = activity.getWindow().getDecorView();
        final List<String> shown = new ArrayList<>();
        // A one-element array so the anonymous class can update the time of the last change.
        final long[] changed = {System.currentTimeMillis()};
        AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                List<String> now = AppTestSupport.visibleTexts(root);
                // Any change in the shown texts restarts the quiet period.
                if (!now.equals(shown)) {
                    shown.clear();
                    shown.addAll(now);
                    changed[0] = System.currentTimeMillis();
                }
                // Done once the texts have stayed the same for 2.5 s. The 20 s limit ends the wait
                // regardless, and its result is not checked, so whatever shows at that point is
                // printed.
                return System.currentTimeMillis() - changed[0] > 2500;
            }
        }, 20000);
        System.out.println("== " + screen + " ==");
        for (String text : shown) {
            System.out.println(text);
        }
        printWebPages(root);
        // A new exact measure and layout at the window's size, so the drawing reflects views that
        // changed since the last pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // GraphicsMode NATIVE is what makes this draw produce real pixels; ARGB_8888 keeps full
        // colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream fails if the target folder does not
        // exist.
        File png = new File("target/screen-" + screen + ".png");
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("saved " + png.getAbsolutePath());
        server.stop();
    }

    private static void printWebPages(View view) {
        // Only the outermost visible WebView on a branch is reported; its own children are not
        // searched.
        if (view instanceof WebView && view.isShown()) {
            System.out.println("web page: " + ((WebView) view).getUrl());
            // Robolectric's web view loads nothing: report the page as loaded, as a browser would
            Shadows.shadowOf((WebView) view).performSuccessfulPageLoadClientCallbacks();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printWebPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
