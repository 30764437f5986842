/*
 * Exercises the menu screen: one row per menu and search over the menu names. It also checks that
 * searching leaves no connection to the app's database open, and the tap path. Each tap opens
 * ContentActivity with the menu name and counts toward an interstitial. The counter is stored in
 * the database and read back through DatabaseAccess, so the tests check the stored value rather
 * than activity state.
 */
package com.lanvilia.photoshopshortcuts;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.SearchView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuActivityTest extends AppTest {

    private MenuActivity start() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /**
     * Every tap opens ContentActivity with the tapped menu's name in "nama_menu", whether an ad is
     * due or not.
     */
    private static void assertOpensContent(MenuActivity activity, String menu) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(menu, started.getStringExtra("nama_menu"));
    }

    @Test
    public void listsOneRowPerMenuWithItsIcon() throws Exception {
        MenuActivity activity = start();
        assertEquals(Arrays.asList("[1] File", "[2] Edit", "[3] Image", "[4] Layer"), rowTexts(activity));
        // Index 3 is the fourth row, "[4] Layer"; its icon comes through Picasso, so loadedIcon
        // waits for it.
        assertNotNull(loadedIcon(rows(activity).get(3)));
    }

    @Test
    public void searchNarrowsMenusAndLeavesOneBlankRowWithoutMatch() {
        MenuActivity activity = start();
        SearchView searchView = activity.findViewById(R.id.searchView);

        // Unlike the shortcut lists, the match keeps its number [4], so here the bracket holds the
        // menu's own number rather than the row's position.
        searchView.setQuery("ay", false);
        assertEquals(Arrays.asList("[4] Layer"), rowTexts(activity));

        searchView.setQuery("xyz", false);
        // With no match, one row is left whose number and name are both empty, which gives "[] ".
        assertEquals(Arrays.asList("[] "), rowTexts(activity));
    }

    @Test
    public void searchLeavesNoDatabaseOpen() throws Exception {
        SearchView searchView = start().findViewById(R.id.searchView);
        // The second query clears the filter, so both a filtered reload and a full reload run
        // before the count. openDatabases counts open connections to the icon.jpg database file by
        // its path.
        searchView.setQuery("e", false);
        searchView.setQuery("", false);
        assertEquals(0, openDatabases());
    }

    @Test
    public void tapsWithConnectionCountTowardsTheInterstitial() throws Exception {
        MenuActivity activity = start();
        InterstitialAd interstitial = (InterstitialAd) field(activity, "interstitial");

        // Worked count: the first tap stores "1" and the second stores "2", both leaving the ad
        // loaded. The third tap stores "0" and shows the interstitial, which the loaded flag
        // turning false proves.
        rows(activity).get(1).performClick();
        assertOpensContent(activity, "Edit");
        assertEquals("1", openDatabase().get_interstisial_count());
        assertTrue(interstitial.isLoaded());

        rows(activity).get(1).performClick();
        assertEquals("2", openDatabase().get_interstisial_count());

        rows(activity).get(2).performClick();
        assertOpensContent(activity, "Image");
        assertEquals("0", openDatabase().get_interstisial_count());
        assertFalse("shown on the third tap", interstitial.isLoaded());
    }

    @Test
    public void tapWithoutConnectionOpensTheMenuAndLeavesTheCounter() {
        MenuActivity activity = start();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection. The tap still opens the menu, but the counter
        // stays at "0".
        shadowOf(connectivity).setActiveNetworkInfo(null);

        rows(activity).get(3).performClick();

        assertOpensContent(activity, "Layer");
        assertEquals("0", openDatabase().get_interstisial_count());
    }
}
