/*
 * Starts the app with its own frames, sounds and icons, then closes itself. The tests reuse its
 * configuration through config.
 */
package com.example.mac.animation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.example.mac.animation.util.ConfigBuilder;

/**
 * Launcher: configures the app with its own placeholder art and sounds and opens MainActivity.
 */
public class LaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is the context here, so the builder starts the next screen without adding a
        // new-task flag.
        config(this).start();
        // Finishing right after start keeps this screen out of the back stack, so going back from
        // the opened screen does not come here.
        finish();
    }

    /**
     * Type 0 with the promoted apps on.
     */
    static ConfigBuilder config(Context context) {
        return new ConfigBuilder(context)
                .setType(0)
                .setDrawable(R.drawable.fly)
                .setIcon(R.drawable.icon)
                .setImage(R.drawable.frame_1)
                .setDrawableIds(R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3)
                .setLowDrawableIds(R.drawable.low_frame_1, R.drawable.low_frame_2,
                        R.drawable.low_frame_3)
                .setSoundIds(R.raw.sound_1, R.raw.sound_2, R.raw.sound_3, R.raw.sound_4)
                .setRecommendEnabled(true);
    }
}
