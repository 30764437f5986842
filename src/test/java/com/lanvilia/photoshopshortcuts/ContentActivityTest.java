/*
 * Starts the shortcut list screen for one menu and checks three things: what it lists, how its
 * search filter narrows the rows, and that the up button finishes it. Each test builds the
 * activity through the full Robolectric lifecycle and reads the rows after the layout pass that
 * AppTest.rows forces.
 */
package com.lanvilia.photoshopshortcuts;

import android.content.Intent;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContentActivityTest extends AppTest {

    /**
     * Passes the menu name in the "nama_menu" extra, the same key MenuActivityTest expects on the
     * intent that opens this screen. setup() runs create, start and resume, and makes the views
     * visible so the list can be laid out.
     */
    static ContentActivity start(String menu) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("nama_menu", menu);
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheMenusShortcutsUnderItsName() {
        ContentActivity activity = start("Layer");

        assertEquals("Layer", ((TextView) activity.findViewById(R.id.nama_menu)).getText().toString());
        // Each row text starts with its position in the shown list in brackets, so this list pins
        // both the order and the numbering.
        assertEquals(Arrays.asList("[1] New Layer", "[2] Layer via Copy", "[3] Group Layers", "[4] Merge Down",
                "[5] Create Clipping Mask"), rowTexts(activity));
    }

    @Test
    public void filterNarrowsByDescriptionAndShowsNotFoundWithoutMatch() throws Exception {
        ContentActivity activity = start("Edit");
        SearchView searchView = activity.findViewById(R.id.searchView);

        // Submit is false, so this checks filtering as the text changes. "copy" finds "Copy", so
        // the match ignores case, and the match is renumbered to [1].
        searchView.setQuery("copy", false);
        assertEquals(Arrays.asList("[1] Copy"), rowTexts(activity));
        assertTrue(searchView.isEnabled());

        searchView.setQuery("Layer", false);
        // With no match the list keeps one placeholder row instead of going empty. That row is
        // disabled so it can't be tapped, it gets an icon through Picasso, and the search view
        // itself is disabled too.
        assertEquals(Arrays.asList("Search not found"), rowTexts(activity));
        assertFalse(rows(activity).get(0).isEnabled());
        assertNotNull("ic_other.webp", loadedIcon(rows(activity).get(0)));
        assertFalse(searchView.isEnabled());
    }

    @Test
    public void upClosesTheScreen() {
        ContentActivity activity = start("File");

        // android.R.id.home is the item id that the action bar's up button delivers.
        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
    }
}
