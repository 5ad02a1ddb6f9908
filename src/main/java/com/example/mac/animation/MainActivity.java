/*
 * The app's main screen. On creation it stops any running overlay service, reads the image and
 * sound lists and the config from the intent, sets up ads, and wires up the show, rate, share and
 * settings buttons. The show button starts one of three overlay services, chosen by the saved
 * "type" preference, and then finishes the activity; without overlay permission it asks for
 * permission instead. Back opens an exit dialog whose callbacks come back to this activity.
 */
package com.example.mac.animation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.exit.dialog.ExitDialog;
import com.exit.dialog.ExitDialogListener;
import com.exit.dialog.StoreUtil;
import com.example.mac.animation.ads.AdManager;
import com.example.mac.animation.util.ConfigBuilder;
import com.example.mac.animation.util.DensityUtil;
import com.example.mac.animation.util.PreferenceUtil;
import com.mob.ads.AdFactory;
import com.mob.ads.AdTracker;
import com.mob.permission.PermissionManager;
import com.mob.permission.rom.RomChecker;
import com.mob.permission.rom.RomPermission;
import com.app.ResourceIds.LayoutIds;
import com.app.ResourceIds.StringIds;
import com.app.ResourceIds.ViewIds;
import com.ads.recommend.RecommendFragment;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, ExitDialogListener {
    /**
     * ad factory
     */
    private static AdFactory factory;
    private Button showButton;
    private TextView rateView;
    private TextView shareView;
    private TextView settingView;
    private int type;
    private int drawableResId;
    private int iconResId;
    private int imageResId;
    private ArrayList<Integer> drawableIds = new ArrayList<>();
    private ArrayList<Integer> lowDrawableIds = new ArrayList<>();
    private ArrayList<Integer> soundIds = new ArrayList<>();
    private ConfigBuilder.Config config;

    public static void setFactory(AdFactory factory) {
        MainActivity.factory = factory;
    }

    private void initViews() {
        showButton = findViewById(ViewIds.show);
        rateView = findViewById(ViewIds.rate);
        shareView = findViewById(ViewIds.share);
        settingView = findViewById(ViewIds.setting);

        shareView.setOnClickListener(this);
        showButton.setOnClickListener(this);
        rateView.setOnClickListener(this);
        settingView.setOnClickListener(this);
        // Resource ids saved in preferences, with 0 when none has been saved; they are passed on
        // to AnimationService.launch.
        drawableResId = PreferenceUtil.get(this, "drawable", 0);
        iconResId = PreferenceUtil.get(this, "icon", 0);
        imageResId = PreferenceUtil.get(this, "image", 0);

        // The permission prompt appears on its own only on a custom ROM and while "first" is still
        // true.
        if (PreferenceUtil.get(this, "first", true) && RomChecker.isCustomRom()) {
            showPermissionDialog();
        }
    }

    private void showFrameFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        RecommendFragment fragment = new RecommendFragment();
        transaction.add(ViewIds.frame_layout, fragment);
        transaction.commit();
    }

    private void startShow() {
        // A quality of 0 picks the low drawable list for the two animal services; any other value
        // uses the full list.
        int quality = PreferenceUtil.get(this, "quality", 1);
        Log.i("MainActivity", "type:" + type);
        if (PermissionManager.getInstance().hasPermission(this)) {
            if (type == 0) {
                AnimationService.launch(this, drawableResId, MainActivity.class, iconResId,
                        imageResId);
            } else if (type == 1) {
                if (quality == 0) {
                    AnimalService.start(this, lowDrawableIds, iconResId, soundIds);
                } else {
                    AnimalService.start(this, drawableIds, iconResId, soundIds);
                }
            } else if (type == 3) {
                if (quality == 0) {
                    AnimalAnimService.start(this, lowDrawableIds, iconResId, soundIds);
                } else {
                    AnimalAnimService.start(this, drawableIds, iconResId, soundIds);
                }
            }
            Toast.makeText(this, StringIds.animal_tip, Toast.LENGTH_SHORT).show();
            // Finishing lets the overlay run over other apps; returning to this screen stops it
            // again in onCreate.
            finish();
        } else {
            showPermissionDialog();
        }
    }

    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A plain-text message with a store page link built from the package name, sent through a
        // chooser.
        intent.putExtra(Intent.EXTRA_TEXT,
                "A Good Game\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("text/plain");

        startActivity(Intent.createChooser(intent, "share"));
    }

    private void openSettings() {
        Intent intent = new Intent(this, SettingActivity.class);
        // Passes the current type and the config on to the settings screen.
        intent.putExtra("type", type);
        intent.putExtra("config_builder", config);
        startActivity(intent);
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringIds.string_dialog_title);
        builder.setMessage(StringIds.string_dialog_message);
        builder.setPositiveButton(StringIds.string_dialog_setting_button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which
                    ) {
                        // Custom ROMs get their own settings page; other devices go through the
                        // standard permission request.
                        if (RomChecker.isCustomRom()) {
                            RomPermission.openSettings(MainActivity.this);
                        } else {
                            PermissionManager.getInstance().requestPermission(MainActivity.this);
                        }
                        // Accepting clears "first", so the prompt does not appear on its own
                        // again; cancelling keeps it true, so it appears again on the next launch.
                        PreferenceUtil.put(
                                MainActivity.this,
                                "first",
                                false
                        );
                    }
                }
        );
        builder.setNegativeButton(StringIds.string_dialog_cancel_button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which
                    ) {
                        PreferenceUtil.put(
                                MainActivity.this,
                                "first",
                                true
                        );
                    }
                }
        );
        builder.show();
    }

    @Override
    public void exitApp() {
        // Ends the whole process rather than just finishing the activity.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void rateApp() {
        StoreUtil.openAppPage(this, this.getPackageName());
    }

    @Override
    public void onDialogDismissed() {

    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; this activity receives the dialog's exit and
        // rate callbacks.
        ExitDialog dialog = new ExitDialog(this);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.show) {
            startShow();
        } else if (id == ViewIds.rate) {
            StoreUtil.openAppPage(this, getPackageName());   // Rate this app
        } else if (id == ViewIds.share) {
            shareApp();
        } else if (id == ViewIds.setting) {
            openSettings();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main);

        DensityUtil.init(this);

        // Opening the main screen stops whichever overlay service is running.
        if (AnimationService.instance != null) {
            AnimationService.instance.stopAnimation();
        }

        if (AnimalService.instance != null) {
            AnimalService.instance.stop();
        }

        if (AnimalAnimService.instance != null) {
            AnimalAnimService.instance.stop();
        }

        if (getIntent() != null) {
            // These lists go to the animal services in startShow; config drives the ad setup and
            // the recommend fragment.
            drawableIds = getIntent().getIntegerArrayListExtra("drawable");
            lowDrawableIds = getIntent().getIntegerArrayListExtra("low_drawable");
            soundIds = getIntent().getIntegerArrayListExtra("sound");
            config = getIntent().getParcelableExtra("config_builder");
        }

        // 0 selects AnimationService, 1 selects AnimalService and 3 selects AnimalAnimService in
        // startShow.
        type = PreferenceUtil.get(this, "type", 0);

        // Global config
        Log.d("MainActivity", "onCreate: factory = " + factory);
        if (factory != null) {
            // The factory is registered before AdManager.init is called.
            AdManager.getInstance().registerFactory(this, factory);
        }

        if (config != null) {
            AdManager.getInstance().init(this, config.getAdSettings(), config.getAdExtras());
        }

        initViews();

        // The recommend fragment is added only when the config asks for it.
        if (config != null && config.isRecommendEnabled()) {
            showFrameFragment();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ad tracking follows the activity's pause and resume.
        AdTracker.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdTracker.getInstance().onResume(this);
    }
}
