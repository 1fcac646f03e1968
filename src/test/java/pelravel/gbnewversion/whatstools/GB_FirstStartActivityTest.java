/*
 * Tests GB_FirstStartActivity under Robolectric by scripting the remote data as a JSON file. The
 * file is written to a temporary folder and its path is put in the firebase.database property,
 * which the FirebaseDatabase in stubs rereads on every poll. Each test builds the activity and may
 * advance the main looper past the 4 s splash. It then checks visible views, the dialog shown, the
 * activity started and what landed in shared preferences. The property is cleared after every test
 * so one test's data is never read by the next.
 */
package pelravel.gbnewversion.whatstools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GB_FirstStartActivityTest {
    /**
     * Gives each test fresh files and deletes them afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearDatabase() {
        System.clearProperty("firebase.database");
    }

    /**
     * Each call writes a new file and repoints the property, so a test can swap the data mid-run,
     * as the returning-user test does after destroy.
     */
    private void database(String json) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), json);
        System.setProperty("firebase.database", file.getPath());
    }

    /**
     * With no active network the activity skips the database entirely, as the offline test shows.
     */
    private void offline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * setup() drives create through resume, and Robolectric runs undelayed main-looper posts
     * between steps, so the first database delivery has already happened on return.
     */
    private GB_FirstStartActivity start() {
        return Robolectric.buildActivity(GB_FirstStartActivity.class).setup().get();
    }

    private void splash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /**
     * Checks only the view's own visibility flag, not its ancestors' flags, unlike isShown.
     */
    private static boolean shown(GB_FirstStartActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Shared check for every path that must end on the intro. Before the splash only the main
     * splash views show; afterwards the intro replaces them, the status bar takes darkText1 and no
     * update dialog was ever shown.
     */
    private void assertIntroAfterSplash(GB_FirstStartActivity activity) {
        assertTrue(shown(activity, R.id.main));
        assertTrue(shown(activity, R.id.main_icon));
        assertFalse(shown(activity, R.id.intro));
        splash();
        assertTrue(shown(activity, R.id.intro));
        assertFalse(shown(activity, R.id.main));
        assertEquals(context.getColor(R.color.darkText1), activity.getWindow().getStatusBarColor());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void newUserSeesSplashThenIntroOnceUploadFlagsNoUpdateForThisApp() throws Exception {
        // The Upload child names another app, so its value of 1 must not trigger the update
        // dialog.
        database("{\"Upload\": {\"a\": {\"appName\": \"otherapp\", \"value\": \"1\", \"appLink\": \"x\"}}}");
        assertIntroAfterSplash(start());
    }

    @Test
    public void updateValueOtherThanOneNoValueOrUnreadableUploadGoesOnToIntro() throws Exception {
        // Value 0, a missing value key and a missing database file must all fall through to the
        // intro.
        database("{\"Upload\": {\"a\": {\"appName\": \"ravigbwhats\", \"value\": \"0\"}}}");
        assertIntroAfterSplash(start());
        database("{\"Upload\": {\"a\": {\"appName\": \"ravigbwhats\"}}}");
        assertIntroAfterSplash(start());
        // An absent file makes the database read throw, so this case goes through onCancelled
        // instead of onDataChange.
        System.setProperty("firebase.database", new File(folder.getRoot(), "missing").getPath());
        assertIntroAfterSplash(start());
    }

    @Test
    public void returningUserOpensStartActivityAfterSplashAndNotAgainOnLaterUploadChanges() throws Exception {
        // intoWelcome true marks a user who has already passed the intro.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("intoWelcome", true).commit();
        database("{\"Upload\": {}}");
        ActivityController<GB_FirstStartActivity> controller = Robolectric.buildActivity(GB_FirstStartActivity.class).setup();
        GB_FirstStartActivity activity = controller.get();
        // Nothing is started until the splash delay has run.
        assertNull(shadowOf(activity).getNextStartedActivity());
        splash();
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // If the activity's listener were still registered after destroy, the database would
        // deliver this changed data on its next one-second reread; nothing must be started from
        // it.
        controller.pause().stop().destroy();
        database("{\"Upload\": {\"a\": {\"appName\": \"otherapp\"}}}");
        // 6 seconds covers several of the one-second rereads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void getStartedShowsThirdPageThenOpensStartActivityAndRemembersIt() {
        GB_FirstStartActivity activity = start();
        splash();
        View button = activity.findViewById(R.id.getstart);
        // A single click from the first page jumps straight to the third page with its own
        // background and texts, but neither leaves nor saves intoWelcome.
        button.performClick();
        assertFalse(shown(activity, R.id.first));
        assertFalse(shown(activity, R.id.second));
        assertTrue(shown(activity, R.id.thrid));
        assertEquals(R.drawable.third_up, shadowOf(activity.findViewById(R.id.constraintLayout20).getBackground()).getCreatedFromResId());
        assertEquals("BE A PRO USER!", text(activity.findViewById(R.id.intro_txtWA2)));
        assertEquals("One Stop Toolkit For All Your What'sApp Needs!", text(activity.findViewById(R.id.intro_txtWA)));
        assertEquals("Start Exploring Tools", text(button));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // intoWelcome is written only by the click that leaves for StartActivity.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("intoWelcome", false));

        button.performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("intoWelcome", false));
    }

    @Test
    public void thisAppsRemoteKeysLandOneSlotBehindAndOtherAppsChangeNothing() throws Exception {
        // Numbered keys land one slot lower in the getters: fbFullKey2 is read by getFb_Full1,
        // fbNativeKey5 by getFb_Native4, fbFullKey9 by getFb_Ful8 and gBannerKey9 by getg_banner8.
        // Unnumbered keys match by name, and the mixed-case appName shows that matching ignores
        // case. Child b sorts after a but names another app, so its values must not overwrite.
        database("{\"Keys\": {"
                + "\"a\": {\"appName\": \"RaviGBWhats\", \"fbReward\": \"fr\", \"gReward\": \"gr\", \"fbFullKey\": \"ff\","
                + " \"fbFullKey2\": \"ff2\", \"fbNativeKey5\": \"fn5\", \"fbFullKey9\": \"ff9\", \"gBannerKey\": \"gb\", \"gBannerKey9\": \"gb9\"},"
                + "\"b\": {\"appName\": \"otherapp\", \"fbReward\": \"other\", \"fbFullKey2\": \"other\"}}}");
        // No splash is needed, because the keys are stored during setup by the first delivery.
        start();
        GB_PreferenceSettings keys = new GB_PreferenceSettings(context);
        assertEquals("fr", keys.getFb_Reward());
        assertEquals("gr", keys.getg_Reward());
        assertEquals("ff", keys.getFb_Ful());
        assertEquals("ff2", keys.getFb_Full1());
        assertEquals("fn5", keys.getFb_Native4());
        assertEquals("ff9", keys.getFb_Ful8());
        assertEquals("gb", keys.getg_banner());
        assertEquals("gb9", keys.getg_banner8());
        // No key in the data fills this getter, so it returns the empty default.
        assertEquals("", keys.getFb_Native());
    }

    @Test
    public void forcedUpdateShowsDialogAndYesOpensTheLink() throws Exception {
        // The upper-case appName still matches this app, and a value of 1 forces the update
        // dialog.
        database("{\"Upload\": {\"a\": {\"appName\": \"RAVIGBWHATS\", \"value\": \"1\", \"appLink\": \"market://details?id=x\"}}}");
        GB_FirstStartActivity activity = start();
        // The dialog is already showing before any splash time passes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        splash();
        // While the update dialog is up, the end of the splash does not reveal the intro.
        assertFalse(shown(activity, R.id.intro));

        // Yes opens appLink as an ACTION_VIEW intent and finishes the activity.
        dialog.findViewById(R.id.tvYes).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=x", opened.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedUpdateNoClosesTheApp() throws Exception {
        database("{\"Upload\": {\"a\": {\"appName\": \"ravigbwhats\", \"value\": \"1\", \"appLink\": \"x\"}}}");
        GB_FirstStartActivity activity = start();
        // No finishes the activity without starting anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineReadsNoDatabaseAndGoesStraightToSplash() throws Exception {
        // A reward key stored before start must survive, which proves that no remote read took
        // place.
        new GB_PreferenceSettings(context).setFb_Reward("stored");
        database("{\"Keys\": {\"a\": {\"appName\": \"ravigbwhats\", \"fbReward\": \"remote\"}},"
                + " \"Upload\": {\"a\": {\"appName\": \"ravigbwhats\", \"value\": \"1\"}}}");
        // Being offline must override both a remote key and a forced-update flag for this app.
        offline();
        assertIntroAfterSplash(start());
        assertEquals("stored", new GB_PreferenceSettings(context).getFb_Reward());
    }

    @Test
    public void adKeyStoreKeepsReadsEmptyWhenUnsetAndClears() {
        GB_PreferenceSettings keys = new GB_PreferenceSettings(context);
        // Unset keys read as an empty string, never null.
        assertEquals("", keys.getg_Native3());
        keys.setg_Native3("native");
        keys.setFb_banner("banner");
        // A fresh instance sees the value, so settings persist in preferences rather than in the
        // object.
        assertEquals("native", new GB_PreferenceSettings(context).getg_Native3());
        // Values live in the "Random Chat" preferences file under snake_case keys such as
        // fb_banner.
        assertEquals("banner", context.getSharedPreferences("Random Chat", Context.MODE_PRIVATE).getString("fb_banner", null));
        // clearSession empties the whole file, so getters fall back to the empty string.
        keys.clearSession();
        assertTrue(context.getSharedPreferences("Random Chat", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals("", keys.getFb_banner());
    }

    @Test
    public void startUpOpensMemoryInitialisesFirebaseAndEveryStartResetsTheFlag() {
        // The activity is built without setup so the flag can be set true before create runs.
        ActivityController<GB_FirstStartActivity> controller = Robolectric.buildActivity(GB_FirstStartActivity.class);
        AppOpenManager.ismain = true;
        controller.setup();
        assertFalse(AppOpenManager.ismain);
        // The activity's static sharedPreferences field is the "memory" preferences file.
        GB_FirstStartActivity.sharedPreferences.edit().putString("k", "v").commit();
        assertEquals("v", context.getSharedPreferences("memory", Context.MODE_PRIVATE).getString("k", null));
        // getInstance throws unless the activity has already called initializeApp.
        com.google.firebase.FirebaseApp.getInstance();
        AppOpenManager.ismain = true;
        // A restart without a new create must clear the flag again.
        controller.pause().stop().restart();
        assertFalse(AppOpenManager.ismain);
    }
}
