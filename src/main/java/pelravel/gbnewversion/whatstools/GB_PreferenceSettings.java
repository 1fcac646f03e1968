/*
 * Keeps a set of string values in one private SharedPreferences file, with one key for each getter
 * and setter pair. The constructor opens the file and creates a single Editor that every setter
 * and clearSession reuse, so an instance must be built from a Context before any other call. Each
 * getter reads straight from the file and falls back to the shared adid field when the key is
 * absent. Each setter writes one key and commits at once, so a later getter call on any instance
 * opened on the same file name sees the new value. clearSession removes every key in the file,
 * after which every getter returns the fallback again.
 */
package pelravel.gbnewversion.whatstools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds no values of its own beyond key names; all stored data lives in the preference file, so
 * several instances built from the same app Context read and write the same entries.
 */
public class GB_PreferenceSettings {
    /**
     * Preference file opened once in the constructor; every getter reads from it directly, so a
     * value committed elsewhere is seen on the next read.
     */
    private SharedPreferences sp;
    /**
     * One Editor shared by all setters and clearSession for the life of the instance. Because each
     * setter commits right after its put, no change is left pending between calls.
     */
    private SharedPreferences.Editor editor;
    /**
     * Name of the preference file. Changing it points every getter at a different file, so values
     * stored under the old name would no longer be read.
     */
    private String prefsName = "Random Chat";
    /**
     * Each string is both a field and the literal key written to the file. Renaming a value
     * orphans data already stored under the old key. The last field, adid, is never a key: it is
     * the fallback that every getter passes and that no method reassigns.
     */
    private String fb_Reward = "fb_Reward", g_Reward = "g_Reward",
            fb_Full = "fb_Full", fb_Native = "fb_Native", fb_banner = "fb_banner",
            fb_Full1 = "fb_Full1", fb_Native1 = "fb_Native1", fb_banner1 = "fb_banner1",
            fb_Full2 = "fb_Full2", fb_Native2 = "fb_Native2", fb_banner2 = "fb_banner2",
            fb_Full3 = "fb_Full3", fb_Native3 = "fb_Native3", fb_banner3 = "fb_banner3",
            fb_Full4 = "fb_Full4", fb_Native4 = "fb_Native4", fb_banner4 = "fb_banner4",
            fb_Full5 = "fb_Full5", fb_Native5 = "fb_Native5", fb_banner5 = "fb_banner5",
            fb_Full6 = "fb_Full6", fb_Native6 = "fb_Native6", fb_banner6 = "fb_banner6",
            fb_Full7 = "fb_Full7", fb_Native7 = "fb_Native7", fb_banner7 = "fb_banner7",
            fb_Full8 = "fb_Full8", fb_Native8 = "fb_Native8", fb_banner8 = "fb_banner8",
            fb_Full9 = "fb_Full9", fb_Native9 = "fb_Native9", fb_banner9 = "fb_banner9",
            g_Full = "g_Full", g_Native = "g_Native", g_banner = "g_banner",
            g_Full1 = "g_Full1", g_Native1 = "g_Native1", g_banner1 = "g_banner1",
            g_Full2 = "g_Full2", g_Native2 = "g_Native2", g_banner2 = "g_banner2",
            g_Full3 = "g_Full3", g_Native3 = "g_Native3", g_banner3 = "g_banner3",
            g_Full4 = "g_Full4", g_Native4 = "g_Native4", g_banner4 = "g_banner4",
            g_Full5 = "g_Full5", g_Native5 = "g_Native5", g_banner5 = "g_banner5",
            g_Full6 = "g_Full6", g_Native6 = "g_Native6", g_banner6 = "g_banner6",
            g_Full7 = "g_Full7", g_Native7 = "g_Native7", g_banner7 = "g_banner7",
            g_Full8 = "g_Full8", g_Native8 = "g_Native8", g_banner8 = "g_banner8",
            g_Full9 = "g_Full9", g_Native9 = "g_Native9", g_banner9 = "g_banner9",
            adid = "";

    /**
     * Opens the file in MODE_PRIVATE, so only this app can read it, and prepares the shared
     * editor. The Context must be non-null or getSharedPreferences cannot be called.
     */
    public GB_PreferenceSettings(Context context) {
        sp = context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        // Created once here rather than in each setter, so all writes and the clear in
        // clearSession go through the same Editor object.
        editor = sp.edit();
    }

    /**
     * Every getter follows this shape: it looks up its key and returns the stored string, or the
     * adid field when nothing was ever stored or the file was cleared.
     */
    public String getFb_Reward() {
        return sp.getString(fb_Reward, adid);
    }

    /**
     * Every setter follows this shape. The parameter shadows the adid field, so the field used as
     * the getters' fallback stays untouched. commit() writes synchronously on the calling thread
     * and returns a boolean that is discarded here, so a failed write is not reported to the
     * caller.
     */
    public void setFb_Reward(String adid) {
        editor.putString(fb_Reward, adid).commit();
    }

    public String getg_Reward() {
        return sp.getString(g_Reward, adid);
    }

    public void setg_Reward(String adid) {
        editor.putString(g_Reward, adid).commit();
    }


    /**
     * Pairs with setFb_Full through the shared key fb_Full, even though the method names differ by
     * one letter; callers must match getter and setter by key, not by name.
     */
    public String getFb_Ful() {
        return sp.getString(fb_Full, adid);
    }

    public void setFb_Full(String adid) {
        editor.putString(fb_Full, adid).commit();
    }

    public String getFb_Native() {
        return sp.getString(fb_Native, adid);
    }

    public void setFb_Native(String adid) {
        editor.putString(fb_Native, adid).commit();
    }

    public String getFb_banner() {
        return sp.getString(fb_banner, adid);
    }

    public void setFb_banner(String adid) {
        editor.putString(fb_banner, adid).commit();
    }


    /**
     * Numbered keys 1 to 9 repeat the same three kinds of entry as the unnumbered ones. Each
     * number is a separate key, so setting fb_Full1 has no effect on fb_Full or fb_Full2.
     */
    public String getFb_Full1() {
        return sp.getString(fb_Full1, adid);
    }

    public void setFb_Full1(String adid) {
        editor.putString(fb_Full1, adid).commit();
    }

    public String getFb_Native1() {
        return sp.getString(fb_Native1, adid);
    }

    public void setFb_Native1(String adid) {
        editor.putString(fb_Native1, adid).commit();
    }

    public String getFb_banner1() {
        return sp.getString(fb_banner1, adid);
    }

    public void setFb_banner1(String adid) {
        editor.putString(fb_banner1, adid).commit();
    }

    /**
     * Reads the key fb_Full2 written by setFb_Full2. The same short getter spelling holds for
     * numbers 3 through 9 in this group.
     */
    public String getFb_Ful2() {
        return sp.getString(fb_Full2, adid);
    }

    public void setFb_Full2(String adid) {
        editor.putString(fb_Full2, adid).commit();
    }

    public String getFb_Native2() {
        return sp.getString(fb_Native2, adid);
    }

    public void setFb_Native2(String adid) {
        editor.putString(fb_Native2, adid).commit();
    }

    public String getFb_banner2() {
        return sp.getString(fb_banner2, adid);
    }

    public void setFb_banner2(String adid) {
        editor.putString(fb_banner2, adid).commit();
    }

    /**
     * Reads fb_Full3, the key that setFb_Full3 below commits.
     */
    public String getFb_Ful3() {
        return sp.getString(fb_Full3, adid);
    }

    public void setFb_Full3(String adid) {
        editor.putString(fb_Full3, adid).commit();
    }

    public String getFb_Native3() {
        return sp.getString(fb_Native3, adid);
    }

    public void setFb_Native3(String adid) {
        editor.putString(fb_Native3, adid).commit();
    }

    public String getFb_banner3() {
        return sp.getString(fb_banner3, adid);
    }

    public void setFb_banner3(String adid) {
        editor.putString(fb_banner3, adid).commit();
    }

    public String getFb_Ful4() {
        return sp.getString(fb_Full4, adid);
    }

    public void setFb_Full4(String adid) {
        editor.putString(fb_Full4, adid).commit();
    }

    public String getFb_Native4() {
        return sp.getString(fb_Native4, adid);
    }

    public void setFb_Native4(String adid) {
        editor.putString(fb_Native4, adid).commit();
    }

    public String getFb_banner4() {
        return sp.getString(fb_banner4, adid);
    }

    public void setFb_banner4(String adid) {
        editor.putString(fb_banner4, adid).commit();
    }


    /**
     * Numbers 5 to 9 use the same get and commit pattern; each reads only the key that its
     * matching setter writes.
     */
    public String getFb_Ful5() {
        return sp.getString(fb_Full5, adid);
    }

    public void setFb_Full5(String adid) {
        editor.putString(fb_Full5, adid).commit();
    }

    public String getFb_Native5() {
        return sp.getString(fb_Native5, adid);
    }

    public void setFb_Native5(String adid) {
        editor.putString(fb_Native5, adid).commit();
    }

    public String getFb_banner5() {
        return sp.getString(fb_banner5, adid);
    }

    public void setFb_banner5(String adid) {
        editor.putString(fb_banner5, adid).commit();
    }


    public String getFb_Ful6() {
        return sp.getString(fb_Full6, adid);
    }

    public void setFb_Full6(String adid) {
        editor.putString(fb_Full6, adid).commit();
    }

    public String getFb_Native6() {
        return sp.getString(fb_Native6, adid);
    }

    public void setFb_Native6(String adid) {
        editor.putString(fb_Native6, adid).commit();
    }

    public String getFb_banner6() {
        return sp.getString(fb_banner6, adid);
    }

    public void setFb_banner6(String adid) {
        editor.putString(fb_banner6, adid).commit();
    }


    /**
     * Reads fb_Full7; a value stored here is independent of the fb_Native7 and fb_banner7 keys
     * that follow.
     */
    public String getFb_Ful7() {
        return sp.getString(fb_Full7, adid);
    }

    public void setFb_Full7(String adid) {
        editor.putString(fb_Full7, adid).commit();
    }

    public String getFb_Native7() {
        return sp.getString(fb_Native7, adid);
    }

    public void setFb_Native7(String adid) {
        editor.putString(fb_Native7, adid).commit();
    }

    public String getFb_banner7() {
        return sp.getString(fb_banner7, adid);
    }

    public void setFb_banner7(String adid) {
        editor.putString(fb_banner7, adid).commit();
    }

    public String getFb_Ful8() {
        return sp.getString(fb_Full8, adid);
    }

    public void setFb_Full8(String adid) {
        editor.putString(fb_Full8, adid).commit();
    }

    public String getFb_Native8() {
        return sp.getString(fb_Native8, adid);
    }

    public void setFb_Native8(String adid) {
        editor.putString(fb_Native8, adid).commit();
    }

    public String getFb_banner8() {
        return sp.getString(fb_banner8, adid);
    }

    public void setFb_banner8(String adid) {
        editor.putString(fb_banner8, adid).commit();
    }

    /**
     * Last numbered entry of the fb_ group; it reads fb_Full9, the key setFb_Full9 commits.
     */
    public String getFb_Ful9() {
        return sp.getString(fb_Full9, adid);
    }

    public void setFb_Full9(String adid) {
        editor.putString(fb_Full9, adid).commit();
    }

    public String getFb_Native9() {
        return sp.getString(fb_Native9, adid);
    }

    public void setFb_Native9(String adid) {
        editor.putString(fb_Native9, adid).commit();
    }

    public String getFb_banner9() {
        return sp.getString(fb_banner9, adid);
    }

    public void setFb_banner9(String adid) {
        editor.putString(fb_banner9, adid).commit();
    }


    /**
     * Start of the g_ group, which mirrors the fb_ group key for key but with its own strings, so
     * values under the two prefixes never overwrite each other.
     */
    public String getg_Ful() {
        return sp.getString(g_Full, adid);
    }

    public void setg_Full(String adid) {
        editor.putString(g_Full, adid).commit();
    }

    public String getg_Native() {
        return sp.getString(g_Native, adid);
    }

    public void setg_Native(String adid) {
        editor.putString(g_Native, adid).commit();
    }

    public String getg_banner() {
        return sp.getString(g_banner, adid);
    }

    public void setg_banner(String adid) {
        editor.putString(g_banner, adid).commit();
    }

    /**
     * As in the fb_ group, each numbered g_ key from 1 to 9 is stored separately from the
     * unnumbered g_Full.
     */
    public String getg_Full1() {
        return sp.getString(g_Full1, adid);
    }

    public void setg_Full1(String adid) {
        editor.putString(g_Full1, adid).commit();
    }

    public String getg_Native1() {
        return sp.getString(g_Native1, adid);
    }

    public void setg_Native1(String adid) {
        editor.putString(g_Native1, adid).commit();
    }

    public String getg_banner1() {
        return sp.getString(g_banner1, adid);
    }

    public void setg_banner1(String adid) {
        editor.putString(g_banner1, adid).commit();
    }

    public String getg_Ful2() {
        return sp.getString(g_Full2, adid);
    }

    public void setg_Full2(String adid) {
        editor.putString(g_Full2, adid).commit();
    }

    public String getg_Native2() {
        return sp.getString(g_Native2, adid);
    }

    public void setg_Native2(String adid) {
        editor.putString(g_Native2, adid).commit();
    }

    public String getg_banner2() {
        return sp.getString(g_banner2, adid);
    }

    public void setg_banner2(String adid) {
        editor.putString(g_banner2, adid).commit();
    }

    public String getg_Ful3() {
        return sp.getString(g_Full3, adid);
    }

    public void setg_Full3(String adid) {
        editor.putString(g_Full3, adid).commit();
    }

    public String getg_Native3() {
        return sp.getString(g_Native3, adid);
    }

    public void setg_Native3(String adid) {
        editor.putString(g_Native3, adid).commit();
    }

    public String getg_banner3() {
        return sp.getString(g_banner3, adid);
    }

    public void setg_banner3(String adid) {
        editor.putString(g_banner3, adid).commit();
    }

    public String getg_Ful4() {
        return sp.getString(g_Full4, adid);
    }

    public void setg_Full4(String adid) {
        editor.putString(g_Full4, adid).commit();
    }

    public String getg_Native4() {
        return sp.getString(g_Native4, adid);
    }

    public void setg_Native4(String adid) {
        editor.putString(g_Native4, adid).commit();
    }

    public String getg_banner4() {
        return sp.getString(g_banner4, adid);
    }

    public void setg_banner4(String adid) {
        editor.putString(g_banner4, adid).commit();
    }


    /**
     * Reads g_Full5 and falls back to the adid field when that key is missing.
     */
    public String getg_Ful5() {
        return sp.getString(g_Full5, adid);
    }

    public void setg_Full5(String adid) {
        editor.putString(g_Full5, adid).commit();
    }

    public String getg_Native5() {
        return sp.getString(g_Native5, adid);
    }

    public void setg_Native5(String adid) {
        editor.putString(g_Native5, adid).commit();
    }

    public String getg_banner5() {
        return sp.getString(g_banner5, adid);
    }

    public void setg_banner5(String adid) {
        editor.putString(g_banner5, adid).commit();
    }


    public String getg_Ful6() {
        return sp.getString(g_Full6, adid);
    }

    public void setg_Full6(String adid) {
        editor.putString(g_Full6, adid).commit();
    }

    public String getg_Native6() {
        return sp.getString(g_Native6, adid);
    }

    public void setg_Native6(String adid) {
        editor.putString(g_Native6, adid).commit();
    }

    public String getg_banner6() {
        return sp.getString(g_banner6, adid);
    }

    public void setg_banner6(String adid) {
        editor.putString(g_banner6, adid).commit();
    }


    public String getg_Ful7() {
        return sp.getString(g_Full7, adid);
    }

    public void setg_Full7(String adid) {
        editor.putString(g_Full7, adid).commit();
    }

    public String getg_Native7() {
        return sp.getString(g_Native7, adid);
    }

    public void setg_Native7(String adid) {
        editor.putString(g_Native7, adid).commit();
    }

    public String getg_banner7() {
        return sp.getString(g_banner7, adid);
    }

    public void setg_banner7(String adid) {
        editor.putString(g_banner7, adid).commit();
    }

    /**
     * Reads g_Full8, written by setg_Full8.
     */
    public String getg_Ful8() {
        return sp.getString(g_Full8, adid);
    }

    public void setg_Full8(String adid) {
        editor.putString(g_Full8, adid).commit();
    }

    public String getg_Native8() {
        return sp.getString(g_Native8, adid);
    }

    public void setg_Native8(String adid) {
        editor.putString(g_Native8, adid).commit();
    }

    public String getg_banner8() {
        return sp.getString(g_banner8, adid);
    }

    public void setg_banner8(String adid) {
        editor.putString(g_banner8, adid).commit();
    }

    /**
     * Spelled without the underscore used by the other g_ getters, yet it still reads the same key
     * g_Full9 that setg_Full9 writes.
     */
    public String getgFul9() {
        return sp.getString(g_Full9, adid);
    }

    public void setg_Full9(String adid) {
        editor.putString(g_Full9, adid).commit();
    }

    public String getg_Native9() {
        return sp.getString(g_Native9, adid);
    }

    public void setg_Native9(String adid) {
        editor.putString(g_Native9, adid).commit();
    }

    public String getg_banner9() {
        return sp.getString(g_banner9, adid);
    }

    public void setg_banner9(String adid) {
        editor.putString(g_banner9, adid).commit();
    }


    /**
     * Wipes the whole preference file, not just the keys named above, because clear() covers every
     * entry under prefsName.
     */
    public void clearSession() {
        // Only marks all entries for removal on the shared editor; nothing changes in the file
        // until the commit below.
        editor.clear();
        // Applies the clear synchronously. Any put made on this editor before the commit would be
        // applied after the clear, but since each setter commits at once, none is pending here.
        editor.commit();
    }
}
