/*
 * Drives the matches screen under Robolectric and checks where its rows come from: the bundled
 * asset when offline with nothing cached, the JSON cached in Prefs under myJson, or a response
 * from a local HTTP server. Each test builds the activity and waits in Start.idleUntilRows until
 * background loading has reached the main looper. The helpers rows, row and iconOf read the list's
 * adapter, inflate one row and report which drawable a row icon came from.
 */
package com.zentetix.pslschedule2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;
import com.sun.net.httpserver.HttpServer;
import com.zentetix.pslschedule2019.DataBinding.newdata.Schedule_asia_matches;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchesScreenTest {

    /**
     * A single final match whose icon1 name nowhere matches no drawable, so it exercises the tbc
     * fallback; its count of 1 tells it apart from the six bundled rows.
     */
    static final String ONE_MATCH = "{\"schedule_asia_matches\":[{\"team1\":\"Nowhere\",\"team2\":\"India\","
            + "\"date\":\"d\",\"time\":\"t\",\"venu\":\"v\",\"icon1\":\"nowhere\",\"icon2\":\"india\",\"type\":\"final\"}]}";

    private activity_matches_listview start(boolean online) throws InterruptedException {
        if (!online) {
            // Without this the activity sees Robolectric's default active network and sends its
            // request.
            Start.goOffline();
        }
        activity_matches_listview screen = Robolectric.buildActivity(activity_matches_listview.class).setup().get();
        Start.idleUntilRows(screen.findViewById(R.id.listview));
        return screen;
    }

    private static ListAdapter rows(activity_matches_listview screen) {
        return screen.<ListView>findViewById(R.id.listview).getAdapter();
    }

    private static View row(activity_matches_listview screen, int position) {
        // A null convertView gives the adapter no view to reuse.
        return rows(screen).getView(position, null, screen.findViewById(R.id.listview));
    }

    private static int iconOf(View row, int id) {
        // Robolectric's shadow records the resource id the background drawable was loaded from, so
        // it compares directly with R.drawable values.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void offlineWithNothingCachedShowsBundledRowsWithIcons() throws Exception {
        activity_matches_listview screen = start(false);
        assertEquals(6, rows(screen).getCount());
        View first = row(screen, 0);
        assertEquals("India", ((TextView) first.findViewById(R.id.team1name)).getText().toString());
        assertEquals("Dubai", ((TextView) first.findViewById(R.id.match_venue)).getText().toString());
        assertEquals(R.drawable.india, iconOf(first, R.id.team1pic));
        assertEquals(R.drawable.pakistan, iconOf(first, R.id.team2pic));
    }

    @Test
    public void offlineShowsCachedRowsAndTbcForAnUnknownIcon() throws Exception {
        Prefs.putString("myJson", ONE_MATCH);
        activity_matches_listview screen = start(false);
        assertEquals(1, rows(screen).getCount());
        View only = row(screen, 0);
        assertEquals("Nowhere", ((TextView) only.findViewById(R.id.team1name)).getText().toString());
        assertEquals(R.drawable.tbc, iconOf(only, R.id.team1pic));
        assertEquals(R.drawable.india, iconOf(only, R.id.team2pic));
    }

    @Test
    public void eachSpinnerItemShowsItsTypeAndItemZeroShowsAll() throws Exception {
        activity_matches_listview screen = start(false);
        String[] types = {null, "group", "semi", "final"};
        // counts and types are indexed by spinner position: 3 group, 2 semi and 1 final add up to
        // the 6 bundled rows.
        int[] counts = {6, 3, 2, 1};
        // Item 0 comes last, after a filter is applied, so it shows that choosing it restores
        // every row.
        for (int item : new int[] {1, 2, 3, 0}) {
            screen.<Spinner>findViewById(R.id.spinner_type).setSelection(item);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(counts[item], rows(screen).getCount());
            // item > 0 skips the type check for item 0, whose rows mix all types.
            for (int i = 0; item > 0 && i < counts[item]; i++) {
                assertEquals(types[item], ((Schedule_asia_matches) rows(screen).getItem(i)).getType());
            }
        }
    }

    @Test
    public void backClosesTheScreenWithNoInterstitial() throws Exception {
        activity_matches_listview screen = start(false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void servedScheduleIsShownAndCachedAndTheSpinnerWaitsForIt() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system pick a free loopback port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ONE_MATCH.getBytes(StandardCharsets.UTF_8);
            try {
                // The handler blocks here until the test counts down, so the test can act while
                // loading is still pending.
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Utility.link_schedule = "http://127.0.0.1:" + server.getAddress().getPort() + "/b/bin/latest";
            activity_matches_listview screen = Robolectric.buildActivity(activity_matches_listview.class).setup().get();
            // Choosing final before any data arrives must not set an adapter, so rows stay null.
            screen.<Spinner>findViewById(R.id.spinner_type).setSelection(3);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(rows(screen));

            release.countDown();
            Start.idleUntilRows(screen.findViewById(R.id.listview));
            assertEquals(1, rows(screen).getCount());
            assertTrue(Prefs.getString("myJson", "NOT").contains("Nowhere"));
        } finally {
            // Counting down again frees a handler still blocked when an earlier assertion failed.
            release.countDown();
            server.stop(0);
        }
    }

    @Test
    public void failedRequestFallsBackToTheAssetThenToTheCache() throws Exception {
        int port;
        // Binding and then closing a socket yields a loopback port with nothing listening, so the
        // request is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        Utility.link_schedule = "http://127.0.0.1:" + port + "/b/bin/latest";
        // With the request failing and Prefs empty, the screen shows the six asset rows.
        assertEquals(6, rows(start(true)).getCount());

        // Once myJson holds a schedule, a failed request shows that cached single row instead.
        Prefs.putString("myJson", ONE_MATCH);
        assertEquals(1, rows(start(true)).getCount());
    }
}
