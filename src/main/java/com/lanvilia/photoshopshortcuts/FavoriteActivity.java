/*
 * Lists every shortcut whose favorite column is "1" for the "en" language and filters them again
 * by description on each SearchView change. A banner ad is shown, and an interstitial appears if
 * one has loaded when the screen is left by back or up. onCreate has to run initial_ad, then
 * createInterstitial, then loadInterstitial, because each step uses what the previous one set.
 * Tapping the favorite button in dialog_show_shortcut toggles the stored value through the
 * DatabaseAccess singleton. It also marks the dialog so that closing it reloads the list, which
 * drops an item that was unfavorited.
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
import com.lanvilia.photoshopshortcuts.model_recyclerdb_favorite.DatabaseRecycler_FavoriteActivity;
import com.lanvilia.photoshopshortcuts.model_recyclerdb_favorite.Model_FavoriteActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity {
    private String interstisial_count;
    private Intent inte;
    private String id_user,langmenu;
    private Intent myIntent;
    private DatabaseAccess databaseAccess;
    RecyclerView objRecyclerView;
    ArrayList<Model_FavoriteActivity> objModelClassArrayList;
    DatabaseRecycler_FavoriteActivity objDatabaseRecyclerAdapter;
    SearchView searchView;
    private String cari;
    String interstisial,banner;
    /**
     * Created in createInterstitial; showAd and onBackPressed dereference it, so they rely on
     * onCreate having run createInterstitial first.
     */
    private InterstitialAd interstitial;
    private AdRequest adRequest;
    private AdView mAdView;
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;
    /**
     * Both ids are exactly 38 characters, so substring(0, 38) keeps them whole.
     */
    private void initial_ad() {
        AktifitasDuniaActivity objAktifitasDunia = new AktifitasDuniaActivity();
        banner = objAktifitasDunia.getBanner().substring(0, 38);
        interstisial = objAktifitasDunia.getInterstisial().substring(0, 38);
    }
    public void createInterstitial(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(interstisial);
    }

    /**
     * Builds a fresh AdRequest on each call; it is also called from onAdClosed to fetch the next
     * ad.
     */
    public void loadInterstitial(){
        AdRequest ar = new AdRequest.Builder().build();
        interstitial.loadAd(ar);
    }

    /**
     * Shows the ad only if one has finished loading. The listener is attached right after show(),
     * and its onAdClosed loads a replacement so a later showAd has something ready. The other
     * overrides only defer to AdListener.
     */
    public void showAd(){
        if(interstitial.isLoaded()){
            interstitial.show();
            interstitial.setAdListener(new AdListener(){
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }
                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClosed() {
                    loadInterstitial();
                }
            });
        }
    }

    /**
     * Uses the same banner setup as ContentActivity: the AdView is created in code, given the
     * banner id and SMART_BANNER size, loaded, then added to the adview layout.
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
    /**
     * The action bar up arrow goes through onBackPressed, so it can trigger the interstitial too.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * After the default back handling finishes the activity, the interstitial is shown if it has
     * loaded, so the ad appears as the screen closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FavoriteActivity.this.finish();
        if(interstitial.isLoaded()){
            showAd();
        }
        else{
            interstitial.isLoaded();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initial_ad();
        createInterstitial();
        loadInterstitial();
        show_banner();
        getIntent();
        TextView judul_menu=findViewById(R.id.nama_menu);
        // The title is fixed because this screen is not tied to one menu.
        judul_menu.setText("Your Favorite Shortcuts");

        // Opened here and closed at the end of onCreate; the list queries go through a separate
        // DatabaseOpenHelper.
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();

        id_user="1";
        langmenu="en";

        objRecyclerView = findViewById(R.id.dataRV);
        objModelClassArrayList = new ArrayList<>();
        searchView = findViewById(R.id.searchView);
        // Tapping anywhere on the collapsed SearchView expands it.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onActionViewExpanded();
            }
        });
        // An empty search first lists all favorites.
        cari="";
        showValuesFromDatabases(cari);
        // Both callbacks query again, so the list filters again on each keystroke; returning false
        // leaves the SearchView's default handling in place.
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns true only when an active network is connected or connecting, and false when none is
     * active.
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
        // A one-element array, so the anonymous listeners below can change it. The favorite button
        // sets it to 1, and only then does the close button reload the list.
        final int[] active_refresh = {0};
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
                // Dismisses the dialog 200 ms after the tap. If the favorite was toggled, cari is
                // reset and the full favorites list is reloaded, while text left in the SearchView
                // is not cleared. Closing the dialog by back or an outside tap skips this reload.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        show.dismiss();
                        if(active_refresh[0]==1)
                        {
                            cari="";
                            showValuesFromDatabases(cari);
                        }

                    }
                }, 200);
            }
        });
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        // "0" shows ic_fav_blank and "1" shows ic_favorite; any other value leaves the layout's
        // default background.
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
                // Marks the list as stale before toggling. The current value is read, handed to
                // set_fav to pick the new one, then read back so the icon matches what is stored.
                active_refresh[0]=1;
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
     * Reloads favorites for langmenu in id order. A non-empty search adds description LIKE
     * %search%, so "crop" matches any description containing "crop", with typed % or _ acting as
     * wildcards. No menu filter applies here.
     */
    public void showValuesFromDatabases(String search) {
        try {
            DatabaseOpenHelper bantuDB = new DatabaseOpenHelper(this);
            final SQLiteDatabase db = bantuDB.getWritableDatabase();
            Cursor cursor;
            if (db != null) {
                if (search.equals("")) {
                    cursor = db.rawQuery("select id, description, shortcut, icon from shortcuts where language=? and favorite='1' order by id asc", new String[]{langmenu});
                } else {
                    cursor = db.rawQuery("select id, description, shortcut, icon from shortcuts where language=? and favorite='1' and description like ? order by id asc", new String[]{langmenu, "%" + search + "%"});
                }
                // No matching rows yields a single display row with an empty id, the text "No
                // favorites have been selected yet" and ic_empty.webp, and disables the
                // SearchView. This happens even when the cause is a search with no matches.
                if (cursor.getCount() == 0) {
                    searchView.setEnabled(false);
                    objModelClassArrayList.clear();
                    objModelClassArrayList.add(new Model_FavoriteActivity("", "No favorites have been selected yet", "", "ic_empty.webp"));
                } else {
                    searchView.setEnabled(true);
                    objModelClassArrayList.clear();
                    while (cursor.moveToNext()) {
                        objModelClassArrayList.add(new Model_FavoriteActivity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
                    }
                }
                // A new adapter and layout manager replace the old ones on each refresh.
                objDatabaseRecyclerAdapter = new DatabaseRecycler_FavoriteActivity(objModelClassArrayList, getApplicationContext());
                objRecyclerView.setHasFixedSize(true);
                objRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                objRecyclerView.setAdapter(objDatabaseRecyclerAdapter);
                cursor.close();
                bantuDB.close();
            } else {
                Toast.makeText(this, "Database is null", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
        }
    }


}
