package com.lanvilia.photoshopshortcuts;

import com.lanvilia.photoshopshortcuts.dbhelper.DatabaseAccess;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DatabaseAccessTest extends AppTest {

    @Test
    public void readsTheLanguageSetting() {
        assertEquals("en", openDatabase().getBahasa("en"));
    }

    @Test
    public void insertsEditsAndDeletesADoaRow() {
        DatabaseAccess databaseAccess = openDatabase();

        databaseAccess.insert_doa("Morning", "first text");
        databaseAccess.edit_doa("1", "Evening", "second text");
        assertEquals("Evening", databaseAccess.get_data("1", "nama_doa", "daftar_doa_harian"));
        assertEquals("second text", databaseAccess.get_data("1", "isi_doa", "daftar_doa_harian"));

        databaseAccess.hapus_doa("1");
        assertEquals("", databaseAccess.get_data("1", "nama_doa", "daftar_doa_harian"));
    }
}
