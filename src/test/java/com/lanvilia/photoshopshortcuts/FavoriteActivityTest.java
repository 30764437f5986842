/*
 * Covers the favorites screen from several sides: reaching it from the action bar, what it lists
 * once shortcuts are marked, and how search and the shortcut dialog change that list. It also
 * checks the empty state and the interstitial shown on back. Favorites are marked through
 * DatabaseAccess before the activity is built, so the activity's first layout already holds them.
 */
package com.lanvilia.photoshopshortcuts;

import android.app.Activity;
import android.widget.SearchView;

import com.google.android.gms.ads.InterstitialAd;
import com.lanvilia.photoshopshortcuts.dbhelper.DatabaseAccess;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteActivityTest extends AppTest {

    private static FavoriteActivity start() {
        return Robolectric.buildActivity(FavoriteActivity.class).setup().get();
    }

    /**
     * Clicks act_favorite through the shadow's menu, then takes the intent the activity asked to
     * start; Robolectric records the intent rather than launching anything.
     */
    private static void assertOpensFavorites(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.act_favorite);
        assertEquals(FavoriteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void actionBarItemOpensFavoritesFromMenuAndShortcutList() {
        assertOpensFavorites(Robolectric.buildActivity(MenuActivity.class).setup().get());
        assertOpensFavorites(ContentActivityTest.start("Edit"));
    }

    @Test
    public void listsFavoritesFiltersThemAndDropsOneUnmarkedInItsDialog() {
        DatabaseAccess databaseAccess = openDatabase();
        // Marks shortcuts 1 and 9 before the activity exists. The list shows them as [1] and [2],
        // so the brackets hold list positions, not ids.
        databaseAccess.set_fav("1", "0");
        databaseAccess.set_fav("9", "0");
        FavoriteActivity activity = start();
        assertEquals(Arrays.asList("[1] New document", "[2] Copy"), rowTexts(activity));

        SearchView searchView = activity.findViewById(R.id.searchView);
        searchView.setQuery("cop", false);
        // The filter renumbers from 1, so "Copy" goes from [2] to [1].
        assertEquals(Arrays.asList("[1] Copy"), rowTexts(activity));

        // Tapping the row opens the shortcut dialog, and btn_fav unmarks the shortcut. After the
        // dialog closes, the list holds "New document", which the "cop" filter would not match, so
        // closing reloads the whole list.
        rows(activity).get(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_fav).performClick();
        ShortcutDialogTest.close(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("[1] New document"), rowTexts(activity));
    }

    @Test
    public void withoutFavoritesShowsTheEmptyRowAndDisablesSearch() throws Exception {
        FavoriteActivity activity = start();

        // With nothing marked, one disabled placeholder row fills the list and search is disabled,
        // as in the shortcut screen's no-match case.
        assertEquals(Arrays.asList("No favorites have been selected yet"), rowTexts(activity));
        assertFalse(rows(activity).get(0).isEnabled());
        assertFalse(((SearchView) activity.findViewById(R.id.searchView)).isEnabled());
        assertNotNull("ic_empty.webp", loadedIcon(rows(activity).get(0)));
    }

    @Test
    public void backClosesTheScreenAndShowsTheLoadedInterstitial() throws Exception {
        FavoriteActivity activity = start();
        // This InterstitialAd counts as loaded after loadAd until show. So true here means the
        // activity requested an ad at start, and false after back means show was called.
        InterstitialAd interstitial = (InterstitialAd) field(activity, "interstitial");
        assertTrue(interstitial.isLoaded());

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertFalse("shown", interstitial.isLoaded());
    }
}
