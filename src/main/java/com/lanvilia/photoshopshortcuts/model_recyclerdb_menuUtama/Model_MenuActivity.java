package com.lanvilia.photoshopshortcuts.model_recyclerdb_menuUtama;

/**
 * One row of the menu list: a distinct menu of the shortcuts table.
 */
public class Model_MenuActivity {
    private String number, menu, icon, direct;

    public Model_MenuActivity(String number, String menu, String icon, String direct) {
        this.number = number;
        this.menu = menu;
        this.icon = icon;
        this.direct = direct;
    }

    public String getNumber() {
        return number;
    }

    public String getMenu() {
        return menu;
    }

    public String getIcon() {
        return icon;
    }

    public String getDirect() {
        return direct;
    }
}
