/*
 * Checks the shortcut dialog opened by tapping a row of the shortcut list. It must show the
 * description and keys, and its favorite button must toggle the favorite column in the database,
 * swapping the button's background drawable each time. The two helpers are also used by
 * FavoriteActivityTest.
 */
package com.lanvilia.photoshopshortcuts;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShortcutDialogTest extends AppTest {

    /**
     * Robolectric's shadow drawable remembers the resource id it was created from, which is how
     * the two icons are told apart.
     */
    static int favoriteIcon(AlertDialog dialog) {
        return shadowOf(dialog.findViewById(R.id.btn_fav).getBackground()).getCreatedFromResId();
    }

    static void close(AlertDialog dialog) {
        // Idles the main looper for 200 ms of virtual time, so the dismissal and any work it posts
        // run before the caller asserts.
        dialog.findViewById(R.id.btn_tutup).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void showsTheKeysAndTogglesTheFavorite() {
        ContentActivity activity = ContentActivityTest.start("File");
        // Row index 2 of the File menu is shortcut id 3, "Save", the id that get_data reads below.
        rows(activity).get(2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        assertEquals("Save", ((TextView) dialog.findViewById(R.id.nama_shortcut)).getText().toString());
        assertEquals("Ctrl + S", ((TextView) dialog.findViewById(R.id.shortcutnya)).getText().toString());
        assertEquals(R.drawable.ic_fav_blank, favoriteIcon(dialog));

        View favorite = dialog.findViewById(R.id.btn_fav);
        favorite.performClick();
        // Each click writes at once: favorite goes to "1" and back to "0" while the dialog stays
        // open, and the background follows each write.
        assertEquals("1", openDatabase().get_data("3", "favorite", "shortcuts"));
        assertEquals(R.drawable.ic_favorite, favoriteIcon(dialog));

        favorite.performClick();
        assertEquals("0", openDatabase().get_data("3", "favorite", "shortcuts"));
        assertEquals(R.drawable.ic_fav_blank, favoriteIcon(dialog));

        assertTrue(dialog.isShowing());
        close(dialog);
        assertFalse(dialog.isShowing());
    }
}
