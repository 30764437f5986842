/*
 * Shows a searchable list of shortcut menu entries for one language, read from the bundled SQLite
 * database into a RecyclerView, and shows a banner and an interstitial ad. onCreate sets up the
 * ads and fills the list with every row. Each change to the search text then re-runs
 * showValuesFromDatabases. do_activity and do_interstisial_cek start a screen named by a
 * class-name suffix and pass the menu name as the extra "nama_menu". The interstitial is paced by
 * a counter kept in the settings table through DatabaseAccess, so the pacing survives restarts.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.photoshopshortcuts.dbhelper.DatabaseAccess;
import com.lanvilia.photoshopshortcuts.dbhelper.DatabaseOpenHelper;
import com.lanvilia.photoshopshortcuts.model_recyclerdb_menuUtama.DatabaseRecycler_MenuActivity;
import com.lanvilia.photoshopshortcuts.model_recyclerdb_menuUtama.Model_MenuActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MenuActivity extends AppCompatActivity {
    private Intent inte;
    private String langmenu;
    private String id_user;

    DatabaseRecycler_MenuActivity objDatabaseRecyclerAdapter;
    ArrayList<Model_MenuActivity> objModelClassArrayList;
    RecyclerView objRecyclerView;
    private AdView mAdView;
    private InterstitialAd interstitial;
    String interstisial;
    String banner;
    private AdRequest adRequest;
    private String interstisial_count;
    private android.content.Intent myIntent;
    private DatabaseAccess databaseAccess;

    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView ;
    SearchView searchView;
    private String cari;

    /**
     * Takes the banner and interstitial unit ids from AktifitasDuniaActivity and keeps only their
     * first 38 characters. Each string must have at least 38 characters, or substring throws
     * StringIndexOutOfBoundsException and onCreate fails.
     */
    private  void initial_ad(){
        AktifitasDuniaActivity objDuniaActivity = new AktifitasDuniaActivity();
        banner=objDuniaActivity.getBanner();
        interstisial=objDuniaActivity.getInterstisial();
        banner=banner.substring(0,38);
        interstisial=interstisial.substring(0,38);
    }

    /**
     * Only sets the unit id and loads nothing, so showAd has nothing to show until
     * loadInterstitial has run and its load has finished.
     */
    public void createInterstitial() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(interstisial);
    }

    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Shows the ad only when a load has completed; otherwise the call does nothing. The listener
     * attached here reloads the ad when it is closed, so a later call can show a fresh one.
     */
    public void showAd() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setAdListener(new AdListener() {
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
     * Builds the banner in code and appends it to the LinearLayout with id adview, so
     * setContentView must have run first and activity_menu must contain that container.
     */
    private  void show_banner(){
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdUnitId(banner);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        adRequest = new AdRequest.Builder()
                .build();
        if(mAdView.getAdSize() == null)
        {
            mAdView.getAdUnitId();
        }
        mAdView.loadAd(adRequest);
        LinearLayout layout = findViewById(R.id.adview);
        layout.addView(mAdView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The unit ids must be read before the interstitial and banner that use them are created.
        initial_ad();
        createInterstitial();
        show_banner();

        // The list query below does not use this connection; it opens its own DatabaseOpenHelper.
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();

        id_user="1";
        // langmenu is pasted into the list query as the language filter, so it must be set before
        // the first showValuesFromDatabases call.
        langmenu = "en";

        objRecyclerView = findViewById(R.id.dataRV);
        objModelClassArrayList = new ArrayList<>();

        searchView = findViewById(R.id.searchView);
        // The search box starts hidden; a click on it expands it into an editable field.
        searchView.setVisibility(View.GONE);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.onActionViewExpanded();
            }
        });

        cari="";
        showValuesFromDatabases(cari);

        // Both submit and every keystroke re-run the query with the current text and rebuild the
        // list. Returning false keeps the SearchView's default handling.
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                cari=query;
                showValuesFromDatabases(cari);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                cari=newText;
                showValuesFromDatabases(cari);
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);

        databaseAccess.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_photoshop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.act_favorite) {
            // The screen is found by class name at run time. If the class is missing, only the
            // stack trace is printed and nothing opens, but the item still counts as handled.
            try {
                myIntent = new Intent(getApplicationContext(),Class.forName("com.lanvilia.photoshopshortcuts.FavoriteActivity"));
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
        // Refreshes the cached counter when the screen returns to the foreground;
        // do_interstisial_cek reads it again before using it.
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        interstisial_count = databaseAccess.get_interstisial_count();
        databaseAccess.close();
    }

    public  boolean cek_koneksi_internet(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network at all.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Rebuilds the list from the shortcuts table, filtered by langmenu and, when cari is not
     * empty, by a substring match on menu. Any exception is shown as a long Toast instead of
     * propagating.
     */
    public void  showValuesFromDatabases(String cari){
        try
        {
            DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(MenuActivity.this);
            SQLiteDatabase sqLiteDatabase = databaseOpenHelper.getWritableDatabase();

            if(sqLiteDatabase!=null)
            {
                String sqlQueryToGetSingleValue="";
                String[] queryArgs = null;
                Cursor cursor;
                if(cari.equals("")) {
                    sqlQueryToGetSingleValue = "select distinct number,menu,icon,direct from shortcuts where language='"+langmenu+"' " +
                                                "order by id asc";
                }else{
                    // search text is bound as an argument so quotes in it don't break the query
                    sqlQueryToGetSingleValue = "select distinct number,menu,icon,direct from shortcuts where language='"+langmenu+"' " +
                                                "and menu like ? " +
                                                "order by id asc";
                    // Example: cari "blur" binds "%blur%", which matches any menu containing blur;
                    // SQLite LIKE ignores ASCII case by default, so "Blur" matches too.
                    queryArgs = new String[] {"%"+cari+"%"};
                }
                cursor=sqLiteDatabase.rawQuery(sqlQueryToGetSingleValue,queryArgs);

                // With no matching rows the list gets one entry of empty strings, so the
                // RecyclerView shows a single blank row instead of nothing.
                if(cursor.getCount()==0)
                {
                    objModelClassArrayList.clear();
                    objModelClassArrayList.add(new Model_MenuActivity("","","",""));
                }else {

                    objModelClassArrayList.clear();
                    while (cursor.moveToNext())
                    {
                        // Columns are read by their position in the select list: number, menu,
                        // icon, direct.
                        final String number = cursor.getString(0);
                        final String menu = cursor.getString(1);
                        final String icon = cursor.getString(2);
                        final String direct = cursor.getString(3);

                        objModelClassArrayList.add(new Model_MenuActivity(number,menu,icon,direct));

                    }
                }
                // A new adapter and layout manager are set on every call instead of updating the
                // existing adapter.
                objDatabaseRecyclerAdapter = new DatabaseRecycler_MenuActivity(objModelClassArrayList,getApplicationContext());
                objRecyclerView.setHasFixedSize(true);
                objRecyclerView.setLayoutManager(new LinearLayoutManager(MenuActivity.this));
                objRecyclerView.setAdapter(objDatabaseRecyclerAdapter);
                cursor.close();
                databaseOpenHelper.close();
            }
            else
            {
                Toast.makeText(MenuActivity.this,"Database is null",Toast.LENGTH_SHORT).show();
            }

        }catch (Exception e)
        {

            Toast.makeText(MenuActivity.this,"Error: "+e,Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Starts the activity whose simple class name is nama_acti inside this app's package. For
     * example, "FavoriteActivity" resolves to com.lanvilia.photoshopshortcuts.FavoriteActivity. An
     * unknown name only prints the ClassNotFoundException.
     */
    public void do_activity(String nama_acti,String nama_menu){

        try {

            myIntent = new Intent(getApplicationContext(),Class.forName("com.lanvilia.photoshopshortcuts."+nama_acti ));
            myIntent.putExtra("nama_menu", nama_menu);
            startActivity(myIntent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same navigation as do_activity and adds ad pacing. Trace from a stored 0: the call
     * sees "0", starts loading the ad and stores 1. The next call sees "1" and stores 2. The next
     * sees "2", stores 3, then resets to 0 and shows the ad if its load has finished, so an ad can
     * appear on every third call.
     */
    public void do_interstisial_cek(String nama_acti,String nama_menu){
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();

        // The count is read before set_interstisial_count increments it, so both checks test the
        // old value. The reset must follow the increment, or the increment would overwrite it.
        // With several settings rows the values are joined, for example "00", and match neither
        // check.
        interstisial_count = databaseAccess.get_interstisial_count();
        databaseAccess.set_interstisial_count();
        if(interstisial_count.equals("0")){
            loadInterstitial();
        }

        try {

            myIntent = new Intent(getApplicationContext(),Class.forName("com.lanvilia.photoshopshortcuts."+nama_acti ));
            myIntent.putExtra("nama_menu", nama_menu);
            startActivity(myIntent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // If the ad has not finished loading, showAd does nothing and this cycle's ad is skipped,
        // because the counter is reset anyway.
        if (interstisial_count.equals("2")){
            databaseAccess.reset_interstisial_count();
            showAd();
        }

        databaseAccess.close();
    }

}
