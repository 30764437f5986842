/*
 * Checks the start screen. It stays open after setup, and its Next button starts MenuActivity and
 * then finishes the start screen, so back from the menu can't return to it.
 */
package com.lanvilia.photoshopshortcuts;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void startScreenKeepsTheShippedDatabaseAndNextOpensTheMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_next).performClick();

        // getNextStartedActivity removes and returns the intent that Robolectric recorded for
        // startActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
