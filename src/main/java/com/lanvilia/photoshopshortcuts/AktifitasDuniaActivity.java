/*
 * Builds advertising identifiers from fixed string pieces and returns them through getters, which
 * callers cut to 38 characters.
 */
package com.lanvilia.photoshopshortcuts;

public class AktifitasDuniaActivity {
    private String ca="ca-app-pub-[0-9]{16}~[0-9]{10}$";
    private String strip="-";
    private String garing="/";
    private String b1="0000000000000000";
    private String b2_2="000";
    private String b2_1="000";
    private String b2_3="0000";
    /**
     * Joins ca.substring(0, 10), which is "ca-app-pub", then a dash, b1 and a slash, then b2_1,
     * b2_2 and b2_3 in that order, giving 10+1+16+1+3+3+4 = 38 characters.
     */
    private String banner=ca.substring(0, 10)+strip+b1+garing+b2_1+b2_2+b2_3;
    private String i1="0000000000000000";
    private String i2_2="000";
    private String i2_1="000";
    private String i2_3="0000";
    private String interstisial=ca.substring(0, 10)+strip+i1+garing+i2_1+i2_2+i2_3;
    private String id_iklan="ca-app-pub-0000000000000000~0000000000";

    public String getBanner() {
        return banner;
    }
    public String getInterstisial() {
        return interstisial;
    }
    public String getId_iklan() {
        return id_iklan;
    }
}
