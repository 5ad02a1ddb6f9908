/*
 * The setters only record values and return the builder for chaining; nothing takes effect until
 * start. Any setter may be skipped: ids then stay 0, lists stay empty, promoted apps stay off and
 * the ad bundles stay empty. MainActivity gets the type and single ids from preferences but the
 * lists and Config from its intent. Both halves therefore have to come from the same start call.
 */
package com.example.mac.animation.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.example.mac.animation.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Configures the app for the host that starts it: the overlay type, its art and sounds, the
 * promoted-apps strip and the ad settings. start() stores the prefs that MainActivity reads and
 * opens MainActivity with the frame and sound lists and the Config.
 */
public class ConfigBuilder {
    private final Context context;
    /**
     * Created with the builder, so the three Config setters write straight into the object that
     * start sends.
     */
    private final Config config = new Config();
    private int type;
    private int drawable;
    private int icon;
    private int image;
    /**
     * ArrayList rather than List because putIntegerArrayListExtra takes an ArrayList.
     */
    private ArrayList<Integer> drawableIds = new ArrayList<>();
    private ArrayList<Integer> lowDrawableIds = new ArrayList<>();
    private ArrayList<Integer> soundIds = new ArrayList<>();

    public ConfigBuilder(Context context) {
        this.context = context;
    }

    /**
     * 0 AnimationService, 1 AnimalService, 3 AnimalAnimService.
     */
    public ConfigBuilder setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * The animation-list drawable that type 0 shows.
     */
    public ConfigBuilder setDrawable(int drawable) {
        this.drawable = drawable;
        return this;
    }

    /**
     * The notification icon.
     */
    public ConfigBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    /**
     * The image whose size type 0 gives each animated image.
     */
    public ConfigBuilder setImage(int image) {
        this.image = image;
        return this;
    }

    /**
     * The frames of types 1 and 3.
     */
    public ConfigBuilder setDrawableIds(Integer... ids) {
        // Copies the varargs into a new list. Each call replaces the earlier list instead of
        // appending to it.
        drawableIds = new ArrayList<>(Arrays.asList(ids));
        return this;
    }

    /**
     * The frames of types 1 and 3 at low quality.
     */
    public ConfigBuilder setLowDrawableIds(Integer... ids) {
        lowDrawableIds = new ArrayList<>(Arrays.asList(ids));
        return this;
    }

    /**
     * Follows the same replace-not-append rule as the frame setters.
     */
    public ConfigBuilder setSoundIds(Integer... ids) {
        soundIds = new ArrayList<>(Arrays.asList(ids));
        return this;
    }

    public ConfigBuilder setRecommendEnabled(boolean enabled) {
        config.recommendEnabled = enabled;
        return this;
    }

    public ConfigBuilder setAdSettings(Bundle settings) {
        config.adSettings = settings;
        return this;
    }

    public ConfigBuilder setAdExtras(Bundle extras) {
        config.adExtras = extras;
        return this;
    }

    public void start() {
        // apply updates the in-memory preferences at once. MainActivity in the same process
        // therefore reads these values even before the disk write finishes.
        PreferenceUtil.put(context, "type", type);
        PreferenceUtil.put(context, "drawable", drawable);
        PreferenceUtil.put(context, "icon", icon);
        PreferenceUtil.put(context, "image", image);

        Intent intent = new Intent(context, MainActivity.class);
        intent.putIntegerArrayListExtra("drawable", drawableIds);
        intent.putIntegerArrayListExtra("low_drawable", lowDrawableIds);
        intent.putIntegerArrayListExtra("sound", soundIds);
        intent.putExtra("config_builder", config);
        // Starting an activity from a context that is not an Activity requires the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Carries the promoted-apps flag and both ad bundles across the intent as one Parcelable
     * extra.
     */
    public static class Config implements Parcelable {
        private boolean recommendEnabled;
        private Bundle adSettings = new Bundle();
        private Bundle adExtras = new Bundle();

        Config() {
        }

        private Config(Parcel in) {
            // Reads fields in the order writeToParcel writes them: the flag as an int, then
            // settings, then extras. Changing one side without the other misreads the parcel.
            recommendEnabled = in.readInt() != 0;
            // The class's own loader lets bundle values of app classes be unparcelled.
            adSettings = in.readBundle(Config.class.getClassLoader());
            adExtras = in.readBundle(Config.class.getClassLoader());
        }

        public boolean isRecommendEnabled() {
            return recommendEnabled;
        }

        public Bundle getAdSettings() {
            return adSettings;
        }

        public Bundle getAdExtras() {
            return adExtras;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean is written as 1 or 0 and read back as true for any non-zero value.
            dest.writeInt(recommendEnabled ? 1 : 0);
            dest.writeBundle(adSettings);
            dest.writeBundle(adExtras);
        }

        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) {
                return new Config(in);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };
    }
}
