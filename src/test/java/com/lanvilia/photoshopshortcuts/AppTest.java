package com.lanvilia.photoshopshortcuts;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.photoshopshortcuts.dbhelper.DatabaseAccess;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for every test: a device starts the app in a new process, with no
 * DatabaseAccess yet, and creates Picasso's provider from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startAppProcess() throws Exception {
        // Robolectric keeps the app's statics between tests; the singleton would keep the last
        // test's context and so its database file.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lanvilia.photoshopshortcuts.com.squareup.picasso");
    }

    static DatabaseAccess openDatabase() {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        databaseAccess.open();
        return databaseAccess;
    }

    /** The list's row views, after the layout pass that a screen would give it. */
    static List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.dataRV);
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static List<String> rowTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity)) {
            texts.add(((TextView) row.findViewById(R.id.sr_judul_menu)).getText().toString());
        }
        return texts;
    }

    /** Waits for Picasso, which loads on its own threads and hands the icons over in batches. */
    static Drawable loadedIcon(View row) throws InterruptedException {
        ImageView icon = row.findViewById(R.id.imageView);
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return icon.getDrawable();
    }

    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The app's database connections still open, from SQLiteDatabase's own list of them. */
    @SuppressWarnings("unchecked")
    static long openDatabases() throws Exception {
        Method active = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
        active.setAccessible(true);
        String path = RuntimeEnvironment.getApplication().getDatabasePath("icon.jpg").getPath();
        return ((List<SQLiteDatabase>) active.invoke(null)).stream()
                .filter(db -> db.isOpen() && db.getPath().equals(path)).count();
    }
}
