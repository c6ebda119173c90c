/*
 * Hosts the app's screens under Robolectric from the command line and prints what they show. With
 * screen=teams it builds the teams screen and prints which TEAMS_VIEWS it found. Otherwise it may
 * repoint Utility.link_schedule or drop the network, builds the matches screen, waits for rows,
 * optionally selects a spinner item and prints each row's fields joined by a bar.
 * MatchesScreenTest reuses goOffline and idleUntilRows.
 */
package com.zentetix.pslschedule2019;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the app's start, with Robolectric as its host. Run it with mvn -B test -Dtest=Start
 * and the options -Dschedule.url=URL, -Doffline=true, -Dfilter=N and -Dscreen=teams.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** The views that Activity_show_teams_groups looks up. */
    static final int[] TEAMS_VIEWS = {R.id.adView, R.id.groups_incldue, R.id.teams_include, R.id.bottom_layt};

    @Test
    public void start() throws InterruptedException {
        if (System.getProperty("screen", "").equals("teams")) {
            Activity_show_teams_groups teams = Robolectric.buildActivity(Activity_show_teams_groups.class).setup().get();
            for (int id : TEAMS_VIEWS) {
                if (teams.findViewById(id) != null) {
                    System.out.println(teams.getResources().getResourceEntryName(id));
                }
            }
            // Returning here keeps the teams run from building the matches screen.
            return;
        }
        if (System.getProperty("schedule.url") != null) {
            Utility.link_schedule = System.getProperty("schedule.url");
        }
        // Boolean.getBoolean is true only when the offline property equals true, ignoring case.
        if (Boolean.getBoolean("offline")) {
            goOffline();
        }
        activity_matches_listview screen = Robolectric.buildActivity(activity_matches_listview.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        idleUntilRows(list);
        if (System.getProperty("filter") != null) {
            screen.<Spinner>findViewById(R.id.spinner_type).setSelection(Integer.getInteger("filter"));
            // Idling runs the selection listener so the adapter reflects the filter before rows
            // print.
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListAdapter rows = list.getAdapter();
        // rows is null when no adapter was set within the 30 s wait, and then nothing prints.
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            StringBuilder line = new StringBuilder();
            for (int id : new int[] {R.id.team1name, R.id.team2name, R.id.matchdate, R.id.matchtime, R.id.match_venue}) {
                // The separator goes before every field but the first, giving for example A | B |
                // d | t | v.
                line.append(line.length() == 0 ? "" : " | ").append(((TextView) row.findViewById(id)).getText());
            }
            System.out.println(line);
        }
    }

    /** Leaves the app with no active network. */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes getActiveNetworkInfo return null for the app's ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the list has rows, or for 30 s at most. */
    static void idleUntilRows(ListView list) throws InterruptedException {
        // On timeout it returns quietly without failing, so callers then see a null or empty
        // adapter.
        long end = System.currentTimeMillis() + 30000;
        do {
            // Idling runs queued main-looper tasks such as posted load results; the 20 ms sleep
            // gives background work time to post them.
            shadowOf(Looper.getMainLooper()).idle();
            if (list.getAdapter() != null && list.getAdapter().getCount() > 0) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }
}
