/*
 * Checks that the teams screen opens from an explicit intent carrying an int VALUE extra and that
 * every view in Start.TEAMS_VIEWS is in its layout.
 */
package com.zentetix.pslschedule2019;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeamsScreenTest {

    @Test
    public void opensFromAnIntentWithTheValueExtra() {
        // putExtra with an int stores VALUE as an int, not a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_show_teams_groups.class)
                .putExtra("VALUE", 2);
        Activity_show_teams_groups screen = Robolectric.buildActivity(Activity_show_teams_groups.class, intent).setup().get();
        for (int id : Start.TEAMS_VIEWS) {
            assertNotNull(screen.findViewById(id));
        }
    }
}
