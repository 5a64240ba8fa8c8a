/*
 * Checks MainActivity's home screen under Robolectric. setUp writes a fresh string table through
 * TestTable, zeroes the static tap counter and builds a fully set-up activity, and each test then
 * drives the grid, the options menu or the lifecycle. Expected texts are read back from that same
 * table with StringTable.decode, so the test and the activity see identical entries. Ads are
 * checked only through the messages AdView and InterstitialAd log under the tag "Ads", counted by
 * adLogs. Started screens are taken from the shadow's queue of started intents.
 */
package com.cv.sawan.bengaltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import encoded.strings.table.StringTable;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * All three are set again in setUp for every test; controller is kept so a test can drive the
     * remaining lifecycle steps, as bannerLoadsAndFollowsTheScreen does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        // This must run before the activity is built, so the activity's lookups read this table;
        // with the base "stream:" the url of channel k is "stream:/chk.m3u8", which the tap test
        // expects.
        TestTable.write("stream:");
        // clickCount is static, so a value left by an earlier test would shift which tap shows the
        // interstitial.
        MainActivity.clickCount = 0;
        // setup() takes the activity through create, start, postCreate and resume and makes it
        // visible, so the grid exists and has its adapter.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        grid = activity.findViewById(R.id.gvGridView1);
    }

    private void tap(int position) {
        // This passes no row view and uses the position as the item id, so the click handling it
        // reaches gets null for the view.
        grid.performItemClick(null, position, position);
    }

    private static long adLogs(String prefix) {
        // Interstitial messages carry the unit id after their text, so matching is by prefix
        // rather than by equality.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith(prefix)).count();
    }

    @Test
    public void gridShowsTheThirtyChannelsInOrderWithNameAndLogo() {
        // The home screen is expected to have no action bar, which is why
        // optionsMenuHoldsRateAndDisclaimer builds its own Menu.
        assertNull(activity.getSupportActionBar());
        assertEquals(30, grid.getCount());
        Set<Integer> colours = new HashSet<>();
        for (int k = 0; k < 30; k++) {
            Channel channel = (Channel) grid.getItemAtPosition(k);
            assertEquals("Channel " + k, channel.getName());
            // Calling getView directly checks every position, including rows the grid has not
            // placed on screen.
            View row = grid.getAdapter().getView(k, null, grid);
            assertEquals(channel.getName(), ((TextView) row.findViewById(R.id.item_text)).getText().toString());
            BitmapDrawable logo = (BitmapDrawable) ((ImageView) row.findViewById(R.id.item_image)).getDrawable();
            // assertSame requires the channel's own Bitmap object, not an equal copy of it.
            assertSame(channel.getLogo(), logo.getBitmap());
            colours.add(channel.getLogo().getPixel(0, 0));
        }
        // Thirty different top-left pixel colours mean no two channels share a logo image.
        assertEquals(30, colours.size());
    }

    @Test
    public void bannerLoadsAndFollowsTheScreen() {
        // setup() already ran create through resume, so after pause, stop and destroy each banner
        // call is expected exactly once, tying the banner to the activity's lifecycle.
        controller.pause().stop().destroy();
        assertEquals(1, adLogs("banner load"));
        assertEquals(1, adLogs("banner resume"));
        assertEquals(1, adLogs("banner pause"));
        assertEquals(1, adLogs("banner destroy"));
    }

    @Test
    public void tapToastsTheNameAndStartsThePlayerWithThatChannelsUrl() {
        for (int k = 0; k < 30; k++) {
            tap(k);
            // With TestTable's file, entry 0 is "Watching ", so for k = 4 the expected toast reads
            // "Watching Channel 4".
            assertEquals(StringTable.decode(0) + "Channel " + k, ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own tap started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoStreamingActivity.class.getName(), started.getComponent().getClassName());
            // Entry 65, "stream-url" in TestTable's file, is the extra key the url travels under;
            // VideoStreamingActivityTest.open puts its url under the same key.
            assertEquals("stream:/ch" + k + ".m3u8", started.getStringExtra(StringTable.decode(65)));
        }
    }

    @Test
    public void everyThirdTapShowsTheInterstitialAndTheCounterResetsNearTheMaximum() {
        tap(0);
        tap(1);
        // Two taps log no show; the third tap is expected to log the first one.
        assertEquals(0, adLogs("interstitial show"));
        tap(2);
        assertEquals(1, adLogs("interstitial show"));
        // Two loads are expected by now; InterstitialAd.show calls the listener's onAdClosed
        // before it returns, so a load made there is already logged.
        assertEquals(2, adLogs("interstitial load"));

        // Integer.MAX_VALUE - 101 is 2147483546; one more tap makes 2147483547, a multiple of 3
        // (its digits sum to 45), so the interstitial shows a second time and the counter is
        // expected back at 0.
        MainActivity.clickCount = Integer.MAX_VALUE - 101;
        tap(3);
        assertEquals(0, MainActivity.clickCount);
        assertEquals(2, adLogs("interstitial show"));
    }

    @Test
    public void optionsMenuHoldsRateAndDisclaimer() {
        // With no action bar, a PopupMenu supplies an empty Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(activity, grid).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.rate_item));
        assertNotNull(menu.findItem(R.id.disclaimer_item));
    }

    @Test
    public void rateOpensTheStoreIntent() {
        // Without checkActivities the shadow records any started intent, resolvable or not, so
        // this sees the first intent tried; with TestTable's file that is action "test.STORE" with
        // data "store:" plus the package name.
        shadowOf(activity).clickMenuItem(R.id.rate_item);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StringTable.decode(67), started.getAction());
        assertEquals(Uri.parse(StringTable.decode(68) + activity.getPackageName()), started.getData());
    }

    @Test
    public void rateFallsBackToTheWebIntentWhenNoAppHandlesTheStore() {
        // In TestTable's file, entries 69 and 70 are "test.WEB" and "web:"; this intent serves
        // only to register a resolver and to compare action and data.
        Intent web = new Intent(StringTable.decode(69), Uri.parse(StringTable.decode(70) + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "test.browser";
        browser.activityInfo.name = "test.browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException; only the web intent has a resolver, so the store intent fails
        // and the web one is expected to start.
        shadowOf(activity.getApplication()).checkActivities(true);

        shadowOf(activity).clickMenuItem(R.id.rate_item);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(web.getAction(), started.getAction());
        assertEquals(web.getData(), started.getData());
    }

    @Test
    public void disclaimerShowsTitleTextAtFourteenSpAndOneButton() {
        shadowOf(activity).clickMenuItem(R.id.disclaimer_item);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.alertTitle);
        assertEquals(activity.getString(R.string.dialog_disclaimer_title), title.getText().toString());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.dialog_disclaimer_text), message.getText().toString());
        // The size is compared in pixels: 14sp converted with the activity's display metrics,
        // within a tolerance of 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, activity.getResources().getDisplayMetrics()),
                message.getTextSize(), 0.01f);
        // Entry 66 is "Close" in TestTable's file; the negative and neutral buttons exist in the
        // dialog but must not be shown, so exactly one button is offered.
        assertEquals(StringTable.decode(66), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEUTRAL).isShown());
    }
}
