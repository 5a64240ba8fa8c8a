/*
 * Drives VideoStreamingActivity against a local HTTP server that records the User-Agent and holds
 * each request until the release latch opens, so a test can observe buffering before the playlist
 * arrives. Paths starting with /ch are answered 200 with a short playlist, and all others 404.
 * setUp points TestTable's urls at this server. Tests then build the screen from an intent
 * carrying a url and use await to poll the main looper until the player's posted events change the
 * screen.
 */
package com.cv.sawan.bengaltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import encoded.strings.table.StringTable;

@RunWith(RobolectricTestRunner.class)
public class VideoStreamingActivityTest {
    private HttpServer server;
    private String base;
    /**
     * A test opens this once; tearDown opens it as well, so no request thread stays blocked while
     * the server stops.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * This is volatile because the server's thread writes it and the test thread reads it.
     */
    private volatile String userAgent;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes a free port; the actual port is read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2,\nseg0.ts\n".getBytes(StandardCharsets.UTF_8);
            // A 404 still sends the playlist bytes as its body; the data source fails on the
            // status alone.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().startsWith("/ch") ? 200 : 404, playlist.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(playlist);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Channel k's url becomes base + "/chk.m3u8", a path the handler answers with 200.
        TestTable.write(base);
    }

    @After
    public void tearDown() {
        release.countDown();
        server.stop(0);
    }

    private VideoStreamingActivity open(String url) {
        // Entry 65 is the same extra key MainActivityTest expects, so this intent matches the one
        // a grid tap builds.
        Intent intent = new Intent().putExtra(StringTable.decode(65), url);
        return Robolectric.buildActivity(VideoStreamingActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // This makes up to 500 polls 10 ms apart, about 5 seconds; each poll idles the main
        // looper, because player events are posted there and run only when it is idled.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void channelTappedOnTheHomeScreenBuffersThenBecomesReady() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.gvGridView1);
        // Position 4 gives the url base + "/ch4.m3u8"; the intent the home screen started is
        // reused unchanged.
        grid.performItemClick(null, 4, 4);
        Intent intent = shadowOf(home).getNextStartedActivity();
        VideoStreamingActivity activity = Robolectric.buildActivity(VideoStreamingActivity.class, intent).setup().get();
        View progressBar = activity.findViewById(R.id.progressBar);

        // The handler is still blocked on release here, so only the buffering state can have been
        // reported.
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        release.countDown();
        await(() -> progressBar.getVisibility() == View.GONE);
        // Util.getUserAgent puts applicationName first, so the header the server saw starts with
        // the app name.
        assertTrue(userAgent.startsWith(activity.getString(R.string.app_name)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void missingOrUnreachableStreamFinishesTheScreen() throws Exception {
        release.countDown();
        // A 404 makes the fetch throw and onPlayerError is posted; the screen is then expected to
        // finish.
        VideoStreamingActivity missing = open(base + "/gone.m3u8");
        await(missing::isFinishing);

        int closedPort;
        // Binding port 0 and then closing the socket leaves a port nothing listens on, so the
        // connection fails and the same error path runs.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        VideoStreamingActivity unreachable = open("http://127.0.0.1:" + closedPort + "/ch0.m3u8");
        await(unreachable::isFinishing);
    }

    @Test
    public void closeButtonFinishesTheScreen() {
        VideoStreamingActivity activity = open(base + "/ch0.m3u8");
        // release is never opened in this test, so the fetch stays blocked until tearDown and no
        // player event arrives before the click.
        activity.findViewById(R.id.exo_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keepsTheScreenOnAndHidesTheActionBarThenTheSystemUi() {
        VideoStreamingActivity activity = open(base + "/ch0.m3u8");
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(activity.getSupportActionBar().isShowing());

        // After 100 ms the action bar is expected hidden while the fullscreen flag is still clear;
        // after 300 ms more, 400 ms in all, the flag is expected set.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(activity.getSupportActionBar().isShowing());
        View content = activity.findViewById(R.id.fullscreen_content);
        assertEquals(0, content.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue((content.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }
}
