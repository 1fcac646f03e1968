/*
 * A public static field shared by the whole process, read and assigned directly, false until set.
 */
package pelravel.gbnewversion.whatstools;

/**
 * Holds the flag that GB_FirstStartActivity resets on every start.
 */
public class AppOpenManager {
    public static boolean ismain;
}
