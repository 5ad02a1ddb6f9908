/*
 * Shows an animated image as a full-screen system overlay, with several copies that cross the
 * screen edge to edge in an endless loop. launch stores the preference values in static fields and
 * then starts the service. onCreate reads those fields to size the bitmap and to decide whether to
 * show the foreground notification. onStartCommand publishes instance, attaches the overlay and
 * creates the image views, after the configured delay if there is one. Each finished move starts a
 * new random move through setAnimation and animateMove, until stopAnimation sets windowDetached,
 * which ends every loop and the service.
 */
package com.example.mac.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.ResourceIds;
import com.example.mac.animation.util.PreferenceUtil;

import java.util.Random;

public class AnimationService extends Service {
    public static AnimationService instance;
    private int rawHeight;
    private int rawWidth;
    private int scaledHeight;
    private int scaledWidth;
    private int widthDelta;
    private int heightDelta;
    private FrameLayout overlayLayout = null;
    /**
     * True while no overlay is attached; addWindowView clears it, and stopAnimation sets it again.
     * The animation end listener and the delayed runnable both check it, so they do nothing once
     * the overlay is gone.
     */
    private boolean windowDetached = true;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    private static int imageResId;
    private static int notificationIcon;
    private static int bitmapResId;
    private static int imageCount;
    private static float scale;
    private static int delay = 0;
    private static boolean notificationEnabled;
    private DisplayMetrics dm = new DisplayMetrics();
    private static boolean rotatable = true;

    private int screenWidth;
    private int screenHeight;
    /**
     * Kept between passes; it is only assigned when rotatable is true, so with rotation off it
     * keeps its default of 0 and every view stays upright.
     */
    private int rotationAngle;
    private Random random;

    private void addWindowView(Context context) {
        // Guards against adding the same layout twice, which WindowManager would reject; the
        // window manager and inflated layout are reused on later calls.
        if (!windowDetached) {
            Log.e("AnimationService", "view is already added here");
        } else {
            windowDetached = false;
            if (windowManager == null) {
                windowManager = (WindowManager) context.getApplicationContext()
                                                       .getSystemService(
                                                               Context.WINDOW_SERVICE);
            }

            if (overlayLayout == null) {
                overlayLayout = (FrameLayout) LayoutInflater.from(context).inflate(
                        ResourceIds.LayoutIds.window_layout, null);
            }

            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // A full-screen, translucent overlay laid out over the whole screen, including system
            // decoration areas.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                                 | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            layoutParams.format = PixelFormat.TRANSLUCENT;

            windowManager.addView(overlayLayout, layoutParams);
        }
    }

    public static void launch(Context context, int imgResId, Class<?> cls, int notificationIcon,
                              int bitmapResId) {
        // Only one running service is allowed; the statics must be set before startService because
        // onCreate reads scale, bitmapResId and notificationEnabled.
        if (instance == null) {
            // The delay preference is in seconds; scheduleAnimations multiplies it by 1000 for
            // postDelayed.
            delay = PreferenceUtil.get(context, "delay", 0);
            imageResId = imgResId;
            imageCount = PreferenceUtil.get(context, "number", 1);
            AnimationService.notificationIcon = notificationIcon;
            scale = PreferenceUtil.get(context, "scale_size", 1.0f);
            notificationEnabled = PreferenceUtil.get(context, "notif", false);
            AnimationService.bitmapResId = bitmapResId;
            rotatable = PreferenceUtil.get(context, "rotatable", true);
            context.startService(new Intent(context, AnimationService.class));
        }
    }

    /**
     * Plays only one axis: X when x is non-zero, otherwise Y. When the move ends, the view gets a
     * new random pass, so each image loops until stopAnimation removes the overlay.
     */
    private void animateMove(final ImageView view, float x, float y, int duration,
                             final int r) {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        ObjectAnimator translateX = ObjectAnimator.ofFloat(view, "TranslationX", x);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "TranslationY", y);
        translateX.setDuration(duration);
        translateY.setDuration(duration);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(linearInterpolator);
        // A single-value ObjectAnimator runs from the view's current translation to the target, so
        // the start position set by setAnimation is the start of the move.
        if (x != 0) {
            set.play(translateX);
        } else {
            if (y != 0) {
                set.play(translateY);
            }
        }
        set.start();

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.i("imageviewtest", "anmation end");
                // After stopAnimation the loop ends here, so no new pass is started on a removed
                // view.
                if (windowDetached) {
                    return;
                }

                view.setRotation(r);

                // nextInt(5) gives 0 to 4, so later passes last 10000 to 18000 ms, for example (3
                // + 5) * 2000 = 16000 ms.
                int duration = (random.nextInt(5) + 5) * 2000;

                setAnimation(view, duration);
            }
        });
    }

    private void setAnimation(ImageView view, int duration) {
        // picks an edge to enter from; values above 3 draw again
        int which = this.random.nextInt(20);
        // Random start offsets across the screen, used for the axis the view does not move along.
        int x = this.random.nextInt(screenWidth) - this.scaledHeight / 2;
        int y = this.random.nextInt(screenHeight) - (this.scaledHeight / 2);

        Log.d("AnimationService", "setAnimation: offsetX = " + x);
        Log.d("AnimationService", "setAnimation: offsetY = " + y);

        switch (which) {
            // Enters past the left edge and moves right by a screen width plus the extra scaled
            // width, so it ends past the right edge.
            case 0:
                if (rotatable) {
                    rotationAngle = 180;
                }
                view.setRotation(rotationAngle);

                view.setX(-this.scaledWidth - widthDelta);
                Log.d("AnimationService", "setAnimation: mScreenHeight = " + screenHeight);

                view.setY(y);
                animateMove(view, screenWidth + widthDelta, 0, duration, -rotationAngle);
                break;
            // Enters past the right edge and moves left.
            case 1:
                view.setRotation(0);

                view.setX(screenWidth + widthDelta);
                view.setY(y);
                animateMove(view, -screenWidth, 0, duration, -rotationAngle);

                break;
            // Enters above the top edge and moves down.
            case 2:
                if (rotatable) {
                    rotationAngle = 270;
                }
                view.setRotation(rotationAngle);

                view.setX(x);
                view.setY(-this.scaledWidth - widthDelta);
                animateMove(view, 0, screenHeight + widthDelta, duration, -rotationAngle);

                break;
            // Enters below the bottom edge and moves up.
            case 3:
                if (rotatable) {
                    rotationAngle = 90;
                }
                view.setRotation(rotationAngle);
                view.setX(x);
                view.setY(screenHeight + widthDelta);
                animateMove(view, 0, -screenHeight, duration, -rotationAngle);

                break;

            default:
                // Each retry also draws new offsets; with 4 of the 20 values accepted, about one
                // draw in five ends the retries.
                setAnimation(view, duration);
                break;
        }
    }

    private void scheduleAnimations() {
        addWindowView(this);

        // With a delay, the overlay is attached at once but stays empty until the delay has
        // passed.
        if (delay > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // stopAnimation before the delay leaves nothing to show
                    if (!windowDetached) {
                        createImageViews();
                    }
                }
            }, delay * 1000);
        } else {
            createImageViews();
        }
    }

    /**
     * show image views according to preference setting
     */
    private void createImageViews() {
        for (int i = 0; i < imageCount; i++) {
            final ImageView iv = new ImageView(this);
            iv.setImageResource(imageResId);
            iv.setScaleX(scale);
            iv.setScaleY(scale);
            Log.d("AnimationService", "run: iv width = " + iv.getWidth());
            Log.d("AnimationService", "run: iv height = " + iv.getHeight());
            Log.d("AnimationService", "addView: size = " + scale);
            ((AnimationDrawable) iv.getDrawable()).start();

            // The first pass is longer than the later ones: 50000 to 70000 ms, for example (2 +
            // 10) * 5000 = 60000 ms.
            int duration = (random.nextInt(5) + 10) * 5000;

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(scaledWidth, scaledHeight);
            // The start position is set before the view is added, so it first shows at its entry
            // point off screen.
            setAnimation(iv, duration);
            overlayLayout.addView(iv, lp);
        }
    }

    public void stopAnimation() {
        try {
            if (windowDetached) {
                Log.e("AnimationService", "window can not be dismiss cause it has not been added");
            } else {
                // Set first so that pending end listeners and the delayed runnable stop before the
                // views are removed.
                windowDetached = true;
                if (windowManager != null && overlayLayout != null) {
                    overlayLayout.removeAllViews();
                    windowManager.removeViewImmediate(overlayLayout);
                }
                stopForeground(true);
                stopSelf();
                // Cleared so that a later launch call can start the service again.
                instance = null;
                System.gc();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public void startForegroundNotification() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Tapping the notification opens the app's launcher activity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
        Notification notification = new NotificationCompat.Builder(
                this).setSmallIcon(notificationIcon)
                     .setContentTitle(getString(ResourceIds.StringIds.notification_title))
                     .setContentText(getString(ResourceIds.StringIds.notification_text))
                     .setAutoCancel(true)
                     .setContentIntent(contentIntent)
                     .setOngoing(true)
                     .setPriority(Notification.PRIORITY_HIGH)
                     .build();

        startForeground(1337, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.i("AnimationService", "start command");

        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        windowManager.getDefaultDisplay().getMetrics(dm);

        // stretch the configured extra size by the screen density
        scale = dm.density * (scale - 1) + 1;
        Log.d("AnimationService", "onCreate: density = " + dm.density);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeps the bitmap at its stored pixel size rather than scaling it for the screen density.
        options.inScaled = false;

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bitmapResId, options);

        rawWidth = bitmap.getWidth();
        rawHeight = bitmap.getHeight();

        scaledHeight = (int) (bitmap.getHeight() * scale);
        scaledWidth = (int) (bitmap.getWidth() * scale);

        // The extra pixels added by scaling; for example, a 100x80 bitmap at scale 2.0 becomes
        // 200x160, giving a widthDelta of 100 and a heightDelta of 80. setAnimation adds this to
        // the edge positions so scaled views start and end fully off screen.
        widthDelta = scaledWidth - rawWidth;
        heightDelta = scaledHeight - rawHeight;

        Log.d("AnimationService", "onCreate: rawImageWidth = " + rawWidth);
        Log.d("AnimationService", "onCreate: rawImageHeight = " + rawHeight);
        Log.d("AnimationService", "onCreate: ");

        if (random == null) {
            random = new Random();
        }

        // The foreground notification is shown only when the "notif" preference is false.
        if (!notificationEnabled) {
            startForegroundNotification();
        }
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
        Log.d("AnimationService", "onDestroy");
        System.gc();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("AnimationService", "start command");
        instance = this;
        scheduleAnimations();
        // The system will not recreate the service on its own after killing it; only a new launch
        // call starts it again.
        return START_NOT_STICKY;
    }
}
