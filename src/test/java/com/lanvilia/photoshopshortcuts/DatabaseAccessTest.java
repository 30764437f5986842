/*
 * Calls DatabaseAccess directly and checks three things: a setting lookup, an insert, edit and
 * delete round trip on daftar_doa_harian, and that get_data leaves its cursor closed.
 */
package com.lanvilia.photoshopshortcuts;

import android.database.Cursor;

import com.lanvilia.photoshopshortcuts.dbhelper.DatabaseAccess;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DatabaseAccessTest extends AppTest {

    @Test
    public void readsTheLanguageSetting() {
        assertEquals("en", openDatabase().getBahasa("en"));
    }

    @Test
    public void insertsEditsAndDeletesADoaRow() {
        DatabaseAccess databaseAccess = openDatabase();

        databaseAccess.insert_doa("Morning", "first text");
        // Relies on the inserted row getting id "1", so the table must start empty in each test.
        // The edit then replaces both columns.
        databaseAccess.edit_doa("1", "Evening", "second text");
        assertEquals("Evening", databaseAccess.get_data("1", "nama_doa", "daftar_doa_harian"));
        assertEquals("second text", databaseAccess.get_data("1", "isi_doa", "daftar_doa_harian"));

        databaseAccess.hapus_doa("1");
        // A row that no longer exists reads back as an empty string, not null.
        assertEquals("", databaseAccess.get_data("1", "nama_doa", "daftar_doa_harian"));
    }

    @Test
    public void getDataClosesItsCursor() throws Exception {
        DatabaseAccess databaseAccess = openDatabase();
        assertEquals("Save", databaseAccess.get_data("3", "description", "shortcuts"));
        // Reads the private cursor field by reflection, since get_data returns only the value.
        assertTrue(((Cursor) field(databaseAccess, "cursor")).isClosed());
    }
}
