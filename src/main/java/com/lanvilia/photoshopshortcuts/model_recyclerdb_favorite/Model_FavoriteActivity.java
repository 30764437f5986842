package com.lanvilia.photoshopshortcuts.model_recyclerdb_favorite;

import com.lanvilia.photoshopshortcuts.model_recyclerdb_content.Model_ContentActivity;

/**
 * One row of the favorites list: the same fields as a row of the shortcut list.
 */
public class Model_FavoriteActivity extends Model_ContentActivity {

    public Model_FavoriteActivity(String id, String description, String shortcut, String icon) {
        super(id, description, shortcut, icon);
    }
}
