/*
 * Start screen that checks the stored database version against DatabaseOpenHelper.database_version
 * before letting the user continue. On a mismatch it deletes the database and relaunches the app
 * in a fresh task; otherwise the next button opens MenuActivity and finishes this screen.
 */
package com.lanvilia.photoshopshortcuts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvilia.photoshopshortcuts.dbhelper.DatabaseAccess;
import com.lanvilia.photoshopshortcuts.dbhelper.DatabaseOpenHelper;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends Activity {

    private TextView BTNNext;
    private String db_version;

    private void initial_ad() {
        AktifitasDuniaActivity objAktifitasDuniaActivity = new AktifitasDuniaActivity();
        String appId = objAktifitasDuniaActivity.getId_iklan().substring(0, 38);
        MobileAds.initialize(this, appId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        db_version = databaseAccess.getVersiondb();

        // Any difference counts as a mismatch, including a null from getVersiondb, since equals is
        // called on database_version.
        if (!DatabaseOpenHelper.database_version.equals(db_version)) {
            Toast.makeText(this, "Update", Toast.LENGTH_LONG).show();
            update_aplikasi();
        }
        // update_aplikasi ends the process, so this close is only reached when the versions match.
        databaseAccess.close();

        BTNNext = findViewById(R.id.btn_next);
        BTNNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing here keeps the start screen out of the back stack.
                startActivity(new Intent(MainActivity.this, MenuActivity.class));
                MainActivity.this.finish();
            }
        });
    }

    private boolean cek_koneksi_internet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting())
            return true;
        else
            return false;
    }

//    Update aplikasi
    public void update_aplikasi() {
        // Has the helper delete the database, then starts a new MainActivity with CLEAR_TOP,
        // CLEAR_TASK and NEW_TASK so it becomes the root of a fresh task. System.exit(0) then ends
        // the process, so the restarted screen runs the version check again.
        Toast.makeText(this, "Updating Database", Toast.LENGTH_SHORT).show();
        DatabaseOpenHelper dropDB = new DatabaseOpenHelper(this);
        dropDB.delete_database(MainActivity.this);
        Intent restart = new Intent(getApplication(), MainActivity.class);
        restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(restart);

        System.exit(0);
        finish();
    }
}
