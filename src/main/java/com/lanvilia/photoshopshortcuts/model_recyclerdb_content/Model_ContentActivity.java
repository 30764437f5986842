package com.lanvilia.photoshopshortcuts.model_recyclerdb_content;

/**
 * One row of the shortcut list: a shortcut's id, description, keys and icon.
 */
public class Model_ContentActivity {
    private String id, description, shortcut, icon;

    public Model_ContentActivity(String id, String description, String shortcut, String icon) {
        this.id = id;
        this.description = description;
        this.shortcut = shortcut;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getShortcut() {
        return shortcut;
    }

    public String getIcon() {
        return icon;
    }
}
