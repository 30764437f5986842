/*
 * Lists the shortcuts of one menu in a RecyclerView and filters them again by description on every
 * SearchView change, with a banner ad loaded into the adview container. The menu is named by the
 * "nama_menu" intent extra. onCreate must call initial_ad before show_banner because only
 * initial_ad sets the banner unit id. It must also set langmenu and nama_menu before the first
 * showValuesFromDatabases call, which binds them as query parameters. dialog_show_shortcut reads
 * and toggles the favorite column through the DatabaseAccess singleton, opening and closing it
 * around each read.
 */
package com.lanvilia.photoshopshortcuts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.photoshopshortcuts.dbhelper.DatabaseAccess;
import com.lanvilia.photoshopshortcuts.dbhelper.DatabaseOpenHelper;
import com.lanvilia.photoshopshortcuts.model_recyclerdb_content.DatabaseRecycler_ContentActivity;
import com.lanvilia.photoshopshortcuts.model_recyclerdb_content.Model_ContentActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ContentActivity extends AppCompatActivity {
    /**
     * Fetched again with DatabaseAccess.getInstance before each use and closed after each read
     * rather than held open.
     */
    private DatabaseAccess databaseAccess;
    RecyclerView objRecyclerView;
    ArrayList<Model_ContentActivity> objModelClassArrayList;
    DatabaseRecycler_ContentActivity objDatabaseRecyclerAdapter;
    SearchView searchView;
    private Intent myIntent;
    /**
     * langmenu is fixed to "en" in onCreate and is bound as the language parameter of both list
     * queries.
     */
    private String id_user,langmenu;
    /**
     * Holds the current search text; an empty string means the unfiltered list for this menu.
     */
    private String cari;
    private String interstisial_count;
    String interstisial,banner;
    private AdRequest adRequest;
    private AdView mAdView;
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;
    /**
     * Serves as the menu filter and the title. It stays null if the extra is absent, and then
     * String.valueOf turns it into the text "null" in the query.
     */
    private String nama_menu;
    /**
     * The banner id is exactly 38 characters, so substring(0, 38) keeps all of it; a shorter id
     * would throw StringIndexOutOfBoundsException.
     */
    private void initial_ad() {
        AktifitasDuniaActivity objAktifitasDunia = new AktifitasDuniaActivity();
        banner = objAktifitasDunia.getBanner().substring(0, 38);

    }
    /**
     * Creates the AdView in code with the application context, gives it the banner unit id and
     * SMART_BANNER size, starts loading, then attaches it to the adview layout. banner must
     * already be set when this runs.
     */
    private void show_banner(){
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdUnitId(banner);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        adRequest = new AdRequest.Builder().build();
        if (mAdView.getAdSize() == null) {
            mAdView.getAdUnitId();
        }

        mAdView.loadAd(adRequest);
        LinearLayout lin = findViewById(R.id.adview);
        lin.addView(mAdView);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ContentActivity.this.finish();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initial_ad();
        show_banner();
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            nama_menu = (String) extras.get("nama_menu");
        }
        TextView judul_menu=findViewById(R.id.nama_menu);
        judul_menu.setText(nama_menu);


        // Opened here and closed only after the listeners are set; the list itself is read through
        // a separate DatabaseOpenHelper in showValuesFromDatabases.
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();

        id_user="1";

        langmenu="en";
        objRecyclerView = findViewById(R.id.dataRV);
        objModelClassArrayList = new ArrayList<>();
        searchView = findViewById(R.id.searchView);
        // Tapping the collapsed SearchView expands it, so the whole widget opens the text field,
        // not just its icon.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onActionViewExpanded();
            }
        });
        // Starting with an empty search fills the list with every shortcut of the menu before any
        // typing.
        cari="";
        showValuesFromDatabases(cari);
        // Both callbacks rerun the query, so the list filters again on every keystroke; returning
        // false lets the SearchView keep its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                cari= query;
                showValuesFromDatabases(cari);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                cari= query;
                showValuesFromDatabases(cari);
                return false;
            }
        });


        databaseAccess.close();

    }

    /**
     * Inflates menu_photoshop into the action bar; returning true makes it shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_photoshop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.act_favorite) {
            // FavoriteActivity is looked up by its full class name; if the lookup fails the trace
            // is printed and the click still counts as handled.
            try {
                myIntent = new Intent(getApplicationContext(), Class.forName("com.lanvilia.photoshopshortcuts.FavoriteActivity"));
                startActivity(myIntent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns true only when there is an active network that is connected or connecting, and false
     * when no network is active.
     */
    public boolean cek_koneksi_internet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting())
            return true;
        else
            return false;
    }

    //show dialog
    public void dialog_show_shortcut(final String id, String shortcut_name, String shortcut) {
        // Shows one shortcut's name and keys in a cancelable dialog and sets the favorite icon
        // from the stored favorite value of row id; the favorite button toggles that value.
        dialog = new AlertDialog.Builder(this);
        inflater = this.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.layout_lihat_shortcut, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        final AlertDialog show = dialog.show();
        //get component dialog
        TextView tv_shortcut_name =  dialogView.findViewById(R.id.nama_shortcut);
        TextView tv_shortcut =  dialogView.findViewById(R.id.shortcutnya);
        tv_shortcut_name.setText(shortcut_name);
        tv_shortcut.setText(shortcut);

        Button BTNTutup = dialogView.findViewById(R.id.btn_tutup);
        final ImageView BTNFav = dialogView.findViewById(R.id.btn_fav);

        BTNTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog 200 ms after the tap instead of at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        show.dismiss();
                    }
                }, 200);
            }
        });
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        // get_data returns the row's favorite column as text. "0" shows ic_fav_blank, "1" shows
        // ic_favorite, and any other value leaves the layout's default background.
        String getStatus_fav = databaseAccess.get_data(id, "favorite", "shortcuts");
        databaseAccess.close();
        // jika status text 0 maka belum di favoritkan
        if (getStatus_fav.equals("0")) {
            BTNFav.setBackgroundResource(R.drawable.ic_fav_blank);
        } else if (getStatus_fav.equals("1")) {
            BTNFav.setBackgroundResource(R.drawable.ic_favorite);
        }
        //ganti gambar tombol favorit untuk set favorit item
        BTNFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current value and passes it to set_fav, which picks the new one. It
                // then reads the value back, so the icon shows what was actually stored rather
                // than an assumed flip.
                databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
                databaseAccess.open();
                String getStatus_fav = databaseAccess.get_data(id, "favorite", "shortcuts");
                databaseAccess.close();
                databaseAccess.set_fav(id, getStatus_fav);
                databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
                databaseAccess.open();
                getStatus_fav = databaseAccess.get_data(id, "favorite", "shortcuts");
                databaseAccess.close();
                if (getStatus_fav.equals("0")) {
                    BTNFav.setBackgroundResource(R.drawable.ic_fav_blank);
                } else if (getStatus_fav.equals("1")) {
                    BTNFav.setBackgroundResource(R.drawable.ic_favorite);
                }
            }
        });



    }

    /**
     * Reloads the list for langmenu and nama_menu in id order. A non-empty search adds description
     * LIKE %search%, so "lay" matches any description containing "lay", and any % or _ the user
     * types act as wildcards.
     */
    public void showValuesFromDatabases(String search) {
        try {
            DatabaseOpenHelper bantuDB = new DatabaseOpenHelper(this);
            final SQLiteDatabase db = bantuDB.getWritableDatabase();
            Cursor cursor;
            if (db != null) {
                if (search.equals("")) {
                    cursor = db.rawQuery("select id, description, shortcut, icon from shortcuts where language=? and menu=? order by id asc", new String[]{langmenu, String.valueOf(nama_menu)});
                } else {
                    cursor = db.rawQuery("select id, description, shortcut, icon from shortcuts where language=? and menu=? and description like ? order by id asc", new String[]{langmenu, String.valueOf(nama_menu), "%" + search + "%"});
                }
                // No rows gives one display row with an empty id, the text "Search not found" and
                // ic_other.webp, and disables the SearchView. This also happens when the menu has
                // no shortcuts at all.
                if (cursor.getCount() == 0) {
                    searchView.setEnabled(false);
                    objModelClassArrayList.clear();
                    objModelClassArrayList.add(new Model_ContentActivity("", "Search not found", "", "ic_other.webp"));
                } else {
                    searchView.setEnabled(true);
                    objModelClassArrayList.clear();
                    while (cursor.moveToNext()) {
                        objModelClassArrayList.add(new Model_ContentActivity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
                    }
                }
                objDatabaseRecyclerAdapter = new DatabaseRecycler_ContentActivity(objModelClassArrayList, getApplicationContext());
                objRecyclerView.setHasFixedSize(true);
                objRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                objRecyclerView.setAdapter(objDatabaseRecyclerAdapter);
                cursor.close();
                bantuDB.close();
            } else {
                Toast.makeText(this, "Database is null", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(this, "Error: " + e, Toast.LENGTH_LONG).show();
        }
    }


}
