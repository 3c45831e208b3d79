/*
 * Test helpers around a local HTTP server and Robolectric's paused main looper. startServer and
 * startFailingServer both write their address to the shoppingguide.api system property, so
 * whichever ran last receives the app's requests. Subclasses get one ShopApiServer per class
 * through the JUnit class hooks. waitUntil and visibleTexts are used together to wait until a
 * screen shows the expected text.
 */
package com.norrozo.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import shopapi.ShopApiServer;

/**
 * Shared by the tests and the start command: the stand-in server in-process, waiting on the main
 * looper, and the texts a screen shows. A test class that extends it has one server for the class.
 */
public class AppTestSupport {
    protected static ShopApiServer server;

    @BeforeClass
    public static void startClassServer() throws IOException {
        server = startServer();
    }

    @AfterClass
    public static void stopClassServer() {
        server.stop();
    }

    public interface Condition {
        boolean holds();
    }

    /** Starts the stand-in server on 127.0.0.1 and points the app at it. */
    public static ShopApiServer startServer() throws IOException {
        // Port 0 lets the system pick a free port, which baseUrl then reports.
        ShopApiServer server = new ShopApiServer("127.0.0.1", 0);
        System.setProperty("shoppingguide.api", server.baseUrl());
        return server;
    }

    /** A server that answers every request with {"status":1}; the app is pointed at it. */
    public static HttpServer startFailingServer() throws IOException {
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", new HttpHandler() {
            // Every path gets the same 200 reply with status 1, so the app sees a request that was
            // answered but reports an error.
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = "{\"status\":1}".getBytes("UTF-8");
                // The body length is declared up front, so the reply is sent with a fixed length.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        failing.start();
        // Ends in a slash, like server.baseUrl(), which tests join directly with paths.
        System.setProperty("shoppingguide.api", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        return failing;
    }

    /** Runs the main looper until the condition holds; false when the time runs out. */
    public static boolean waitUntil(Condition condition, long timeoutMillis) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // A wall-clock deadline, because Robolectric's looper clock only moves when told to.
        long deadline = System.currentTimeMillis() + timeoutMillis;
        main.idle();
        while (!condition.holds() && System.currentTimeMillis() < deadline) {
            // poll blocks up to 50 ms of real time for work posted from other threads, such as
            // network replies, and idle then runs what is due.
            main.poll(50);
            main.idle();
        }
        // Checked once more, so a condition that became true at the deadline still counts.
        return condition.holds();
    }

    /** The non-empty texts of the shown TextViews under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first in child index order.
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
