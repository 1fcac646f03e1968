/*
 * Runs the launch screen: it starts Firebase and the mobile ads SDK, and when a network is up it
 * reads the remote "Keys" and "Upload" nodes before moving on. Matching "Keys" entries are copied
 * into GB_PreferenceSettings, while the "Upload" result either opens the bottom update dialog from
 * showUpdate or calls NextScreen. NextScreen wires the intro button and, after 4000 ms, goes to
 * StartActivity if the "intoWelcome" flag is set or shows the intro pages if not. The intro's last
 * click sets that flag, so later launches skip the intro.
 */
package pelravel.gbnewversion.whatstools;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import pelravel.gbnewversion.whatstools.GB_model.GB_SImageUploadInfo;
import pelravel.gbnewversion.whatstools.GB_model.GB_SUploadInfo;

/**
 * Splash and first-run intro activity whose view fields are filled by NextScreen and whose
 * Firebase handles are kept for onDestroy.
 */
public class GB_FirstStartActivity extends AppCompatActivity {
    /**
     * Null until onCreate has run here, and reassigned on every onCreate.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Default shared preferences, loaded in NextScreen, where the "intoWelcome" flag lives.
     */
    SharedPreferences mPrefs;
    /**
     * These view references stay null until NextScreen runs, so nothing may touch them earlier.
     */
    ConstraintLayout main,intro,upLayout,home_main;
    ImageView main_img;
    Button getStart;
    /**
     * Outline-only background for the start button, built in NextScreen.
     */
    GradientDrawable gradientdrawable;

    HorizontalScrollView first;
    ConstraintLayout second,third;
    TextView header,body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ri_activity_first_start);
        // The field is static, so other classes read the "memory" file through it.
        sharedPreferences = getSharedPreferences("memory", Context.MODE_PRIVATE);
        // Firebase has to be initialized before FirebaseDatabase.getInstance is called below.
        FirebaseApp.initializeApp(this);
        // The completion callback is empty, so the screen goes on without waiting for ads to
        // finish starting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Created before the listeners are registered, because the "Keys" callback writes through
        // this object.
        preferenceSettings = new GB_PreferenceSettings(getApplicationContext());
        if (isOnline()) {
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference keysRef = database.getReference("Keys");
            // Copy this app's remote ad unit keys into the preferences
            keysRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Every child whose app name matches is applied in turn, so if several
                    // children match, the values of the last one read are kept.
                    for (DataSnapshot dsp : snapshot.getChildren()) {
                        GB_SImageUploadInfo value = dsp.getValue(GB_SImageUploadInfo.class);
                        if (value.getAppName().equalsIgnoreCase("ravigbwhats")) {
                            // The two reward keys come first, then nine full/native/banner groups.
                            // Setter suffixes run one lower than getter suffixes: setFb_Full takes
                            // getFbFullKey, setFb_Full1 takes getFbFullKey2, and so on up to
                            // setFb_Full8 with getFbFullKey9.
                            preferenceSettings.setFb_Reward(value.getFbReward());
                            preferenceSettings.setg_Reward(value.getgReward());
                            preferenceSettings.setFb_Full(value.getFbFullKey());
                            preferenceSettings.setFb_Native(value.getFbNativeKey());
                            preferenceSettings.setFb_banner(value.getFbBannerKey());
                            preferenceSettings.setFb_Full1(value.getFbFullKey2());
                            preferenceSettings.setFb_Native1(value.getFbNativeKey2());
                            preferenceSettings.setFb_banner1(value.getFbBannerKey2());
                            preferenceSettings.setFb_Full2(value.getFbFullKey3());
                            preferenceSettings.setFb_Native2(value.getFbNativeKey3());
                            preferenceSettings.setFb_banner2(value.getFbBannerKey3());
                            preferenceSettings.setFb_Full3(value.getFbFullKey4());
                            preferenceSettings.setFb_Native3(value.getFbNativeKey4());
                            preferenceSettings.setFb_banner3(value.getFbBannerKey4());
                            preferenceSettings.setFb_Full4(value.getFbFullKey5());
                            preferenceSettings.setFb_Native4(value.getFbNativeKey5());
                            preferenceSettings.setFb_banner4(value.getFbBannerKey5());
                            preferenceSettings.setFb_Full5(value.getFbFullKey6());
                            preferenceSettings.setFb_Native5(value.getFbNativeKey6());
                            preferenceSettings.setFb_banner5(value.getFbBannerKey6());
                            preferenceSettings.setFb_Full6(value.getFbFullKey7());
                            preferenceSettings.setFb_Native6(value.getFbNativeKey7());
                            preferenceSettings.setFb_banner6(value.getFbBannerKey7());
                            preferenceSettings.setFb_Full7(value.getFbFullKey8());
                            preferenceSettings.setFb_Native7(value.getFbNativeKey8());
                            preferenceSettings.setFb_banner7(value.getFbBannerKey8());
                            preferenceSettings.setFb_Full8(value.getFbFullKey9());
                            preferenceSettings.setFb_Native8(value.getFbNativeKey9());
                            preferenceSettings.setFb_banner8(value.getFbBannerKey9());
                            // The same offset holds for the g keys: setg_Full takes getgFullKey,
                            // and setg_banner8 takes getgBannerKey9.
                            preferenceSettings.setg_Full(value.getgFullKey());
                            preferenceSettings.setg_Native(value.getgNativeKey());
                            preferenceSettings.setg_banner(value.getgBannerKey());
                            preferenceSettings.setg_Full1(value.getgFullKey2());
                            preferenceSettings.setg_Native1(value.getgNativeKey2());
                            preferenceSettings.setg_banner1(value.getgBannerKey2());
                            preferenceSettings.setg_Full2(value.getgFullKey3());
                            preferenceSettings.setg_Native2(value.getgNativeKey3());
                            preferenceSettings.setg_banner2(value.getgBannerKey3());
                            preferenceSettings.setg_Full3(value.getgFullKey4());
                            preferenceSettings.setg_Native3(value.getgNativeKey4());
                            preferenceSettings.setg_banner3(value.getgBannerKey4());
                            preferenceSettings.setg_Full4(value.getgFullKey5());
                            preferenceSettings.setg_Native4(value.getgNativeKey5());
                            preferenceSettings.setg_banner4(value.getgBannerKey5());
                            preferenceSettings.setg_Full5(value.getgFullKey6());
                            preferenceSettings.setg_Native5(value.getgNativeKey6());
                            preferenceSettings.setg_banner5(value.getgBannerKey6());
                            preferenceSettings.setg_Full6(value.getgFullKey7());
                            preferenceSettings.setg_Native6(value.getgNativeKey7());
                            preferenceSettings.setg_banner6(value.getgBannerKey7());
                            preferenceSettings.setg_Full7(value.getgFullKey8());
                            preferenceSettings.setg_Native7(value.getgNativeKey8());
                            preferenceSettings.setg_banner7(value.getgBannerKey8());
                            preferenceSettings.setg_Full8(value.getgFullKey9());
                            preferenceSettings.setg_Native8(value.getgNativeKey9());
                            preferenceSettings.setg_banner8(value.getgBannerKey9());
                        }

                    }
                }

                // A failed read leaves the stored keys as they were and does not affect screen
                // flow.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

            // Kept in fields so onDestroy can detach this listener.
            uploadRef = database.getReference("Upload");
            // Show the update dialog if a forced update is flagged, otherwise continue
            uploadListener = uploadRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Starts true, so an empty node or no matching entry still leads to
                    // NextScreen.
                    boolean startApp = true;
                    for (DataSnapshot dsp : snapshot.getChildren()) {
                        GB_SUploadInfo appInfo = dsp.getValue(GB_SUploadInfo.class);
                        if (appInfo.appName.equalsIgnoreCase("ravigbwhats")) {
                            // If the comparison or showUpdate throws, the exception is dropped and
                            // startApp is not cleared by that entry.
                            try {
                                // Only a value of "1", compared without case, flags an update; any
                                // other value lets the app continue.
                                if (appInfo.value.equalsIgnoreCase("1")) {
                                    showUpdate(appInfo.getAppLink());
                                    startApp = false;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    // The listener fires once for the current data and again on each later change
                    // of "Upload" until onDestroy removes it. Each time, NextScreen can run again
                    // and post another delayed start.
                    if (startApp) {
                        NextScreen();
                    }
                }

                // A failed read counts as no update.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    NextScreen();
                }
            });
        }
        else {
            NextScreen();
        }
    }
    /**
     * Looks up all views on each call and reads the welcome flag once, so the delayed task below
     * acts on the flag as it was when NextScreen was called.
     */
    private void NextScreen() {
        first = findViewById(R.id.first);
        second = findViewById(R.id.second);
        third = findViewById(R.id.thrid);
        upLayout = findViewById(R.id.constraintLayout20);
        header = findViewById(R.id.intro_txtWA2);
        body = findViewById(R.id.intro_txtWA);

        home_main = findViewById(R.id.home_main);
        main_img = findViewById(R.id.main_icon);
        getStart = findViewById(R.id.getstart);
        main = findViewById(R.id.main);
        intro = findViewById(R.id.intro);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false, so a fresh install with no stored flag goes through the intro.
        final boolean welcomed = mPrefs.getBoolean("intoWelcome", false);

        gradientdrawable = new GradientDrawable();
        // Both colors have alpha 00 and are fully transparent, so the button shows only its 2 px
        // stroke with 25 px rounded corners.
        gradientdrawable.setColors(new int[]{
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#00FFFFFF")
        });
        gradientdrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientdrawable.setStroke(2, getResources().getColor(R.color.darkText));
        gradientdrawable.setCornerRadius(25);
        getStart.setBackground(gradientdrawable);

        // Two-stage button: the first click moves to the third page, and the listener set during
        // that click handles the next one.
        getStart.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // First page showing: hide the first and second pages, show the third, switch the
                // status bar and top background, and rewrite the texts.
                if (first.getVisibility() == View.VISIBLE) {
                    intro.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.color.darkText1));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.darkText1));
                    }
                    first.setVisibility(View.GONE);
                    second.setVisibility(View.GONE);
                    third.setVisibility(View.VISIBLE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    upLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.third_up));
                    header.setText("BE A PRO USER!");
                    body.setText("One Stop Toolkit For All Your What'sApp Needs!");
                    getStart.setText("Start Exploring Tools");



                }
                // Checked after the block above within the same click, so the first click both
                // shows the third page and swaps in the new listener. Trace: click 1 shows the
                // third page, then click 2 opens StartActivity and stores the flag.
                if (third.getVisibility() == View.VISIBLE) {
                    getStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The activity is not finished here, and commit writes the flag
                            // synchronously, so it is stored before onClick returns.
                            startActivity(new Intent(getApplicationContext(), StartActivity.class));
                            SharedPreferences.Editor editor = mPrefs.edit();
                            editor.putBoolean("intoWelcome", true);
                            editor.commit();
                        }
                    });

                }
            }
        });


        // The no-argument Handler posts to the calling thread's looper. NextScreen is called from
        // onCreate or from Firebase callbacks, which run on the main thread, so the task runs
        // there after 4000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A returning user goes straight on, and finish removes this screen so Back does
                // not come back to it.
                if (welcomed) {
                    startActivity(new Intent(GB_FirstStartActivity.this, StartActivity.class));
                    finish();
                } else {
                    // A first-time user sees the intro layout in place of the splash layout, with
                    // the status bar colored to match.
                    intro.setVisibility(View.VISIBLE);
                    main.setVisibility(View.GONE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.darkText1));
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }


            }
        }, 4000);
    }

    /**
     * Reports only whether an active network exists and is connected, not whether the Firebase
     * servers can be reached.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Bottom dialog offering a link. Because it is not cancelable, Back and outside touches do
     * nothing, and each of its two buttons finishes the activity.
     */
    void showUpdate(String appLink) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ri_update_dilog_item);
        dialog.setCancelable(false);
        TextView no = dialog.findViewById(R.id.tvNo);
        TextView yes = dialog.findViewById(R.id.tvYes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens appLink with ACTION_VIEW for the system to handle, then closes the dialog
                // and this activity.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(appLink));
                startActivity(intent);
                dialog.dismiss();
                finish();
                dialog.cancel();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining also ends the activity, so after an update prompt the app does not
                // reach NextScreen.
                dialog.dismiss();
                finish();
            }
        });
        // Window settings are applied after setContentView: full width, wrapped height, pinned to
        // the bottom, with a transparent window so only the layout's own background shows.
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

    }

    /**
     * Set in onCreate and used by the "Keys" callback.
     */
    GB_PreferenceSettings preferenceSettings;
    /**
     * Stays null when the device was offline in onCreate, since it is assigned only in the online
     * branch.
     */
    DatabaseReference uploadRef;
    ValueEventListener uploadListener;

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the static flag to false each time this activity becomes visible.
        AppOpenManager.ismain = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the offline path, where no "Upload" listener was ever added.
        if (uploadRef != null) {
            uploadRef.removeEventListener(uploadListener);
        }
    }
}
