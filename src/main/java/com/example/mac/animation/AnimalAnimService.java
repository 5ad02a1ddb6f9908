/*
 * Plays a frame-by-frame sprite animation in a full-screen translucent overlay window while
 * sliding the sprite across the screen from a random edge, with an optional random sound. start()
 * stores the frame, icon and sound resource ids in static fields before starting the service.
 * onCreate reads the screen size, the first frame's size and the preferences. onStartCommand adds
 * the window, and setUpView, run at once or after a delay, starts the first slide and a background
 * ticker thread. The ticker posts frame indices to a main-thread Handler that decodes and caches
 * bitmaps, each finished slide chains into a new one, and stop() tears everything down.
 */
package com.example.mac.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.mac.animation.util.BitmapCache;
import com.example.mac.animation.util.PreferenceUtil;
import com.app.ResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AnimalAnimService extends Service {

    public AnimalAnimService() {

    }

    /**
     * Set in onStartCommand and cleared in stop(). While it is non-null, start() does nothing and
     * the frame handler draws frames.
     */
    public static AnimalAnimService instance;
    /**
     * 关于窗口定义
     **/
    private WindowManager windowManager = null;
    private FrameLayout container;
    private ImageView imageView;
    private BitmapCache bitmapCache;

    /**
     * True until showWindow adds the window. It guards against a second add and against stop()
     * before any add, and the delayed setup and slide-end callbacks check it to bail out after
     * stop().
     */
    private boolean viewDetached = true;

    /**
     * Read by the ticker loop and cleared only in stop(), which ends the loop.
     */
    private boolean running = true;
    private AnimalAnimFrameHandler handler;
    private int frameIndex;
    /**
     * Milliseconds per frame when sizing a slide: frameIds.size() * frameDuration, so 8 frames at
     * 100 ms give an 800 ms slide. onCreate overwrites it from the "frame_duration" preference.
     */
    private int frameDuration = 100;

    private Random random;

    /**
     * 屏幕大小
     **/
    private int screenWidth;

    private SoundPool soundPool;
    /**
     * Holds the SoundPool sample ids returned by load(), not resource ids. Being static, it
     * outlives a service instance.
     */
    private static List<Integer> loadedSoundIds = new ArrayList<>();
    private int delaySeconds;
    private int screenHeight;


    /**
     * Inflates the container once and reuses it. The delay is delaySeconds * 1000 ms, so 3 seconds
     * waits 3000 ms before the sprite starts moving.
     */
    private void showWindow(final Context context) {
        if (!viewDetached) {
            Log.e("ScreenService", "view is already added here");
        } else {
            viewDetached = false;
            if (windowManager == null) {
                windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            }

            if (container == null) {
                container = (FrameLayout) LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.window_layout, null);
            }

            WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
            wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            wmParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

            wmParams.format = PixelFormat.TRANSLUCENT;

            windowManager.addView(container, wmParams);

            if (delaySeconds > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // stop() before the delay leaves nothing to set up
                        if (!viewDetached) {
                            setUpView();
                        }
                    }
                }, delaySeconds * 1000);
            } else {
                setUpView();
            }
        }
    }

    /**
     * These statics are filled by start() before the service exists, because onCreate and the
     * handler read them. frameCount changes only when start() gets a non-null list.
     */
    private static ArrayList<Integer> frameIds = new ArrayList<>();
    private static int frameCount;
    private static int iconRes;
    private static ArrayList<Integer> soundIds = new ArrayList<>();
    /**
     * When true, cases 0, 2 and 3 of placeAndAnimate replace rotation with a fixed angle for their
     * edge.
     */
    private static boolean useDefaultRotation = true;

    /**
     * Ignored while an instance is running. ids must be non-empty, since onCreate decodes
     * frameIds.get(0). A null ids keeps the earlier frames, while sound_ids is stored as given.
     */
    public static void start(Context context, ArrayList<Integer> ids, int icon, ArrayList<Integer> sound_ids) {
        if (instance == null) {
            iconRes = icon;

            if (ids != null) {
                frameCount = ids.size();

                frameIds = ids;
            }
            soundIds = sound_ids;

            context.startService(new Intent(context, AnimalAnimService.class));
        }

    }

    /**
     * Animates only one axis: X if offsetX is non-zero, otherwise Y. The listener is added after
     * start() but still gets the end callback, which comes later on the main thread. Each end
     * starts a new placement unless stop() ran, so slides repeat until the window is removed.
     */
    private void animateOffset(final View view, float offsetX, float offsetY, final int time, final int angle) {
        LinearInterpolator linear = new LinearInterpolator();
        ObjectAnimator animator_x = ObjectAnimator.ofFloat(view, "TranslationX", offsetX);
        ObjectAnimator animator_y = ObjectAnimator.ofFloat(view, "TranslationY", offsetY);
        animator_x.setDuration(time);
        animator_y.setDuration(time);

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(linear);

        if (offsetX != 0) {
            set.play(animator_x);
            Log.d("ScreenService", "action: offsetX = " + offsetX);
        } else if (offsetY != 0) {
            set.play(animator_y);
            Log.d("ScreenService", "action: offsetY = " + offsetY);
        }
        set.start();

        Log.d("ScreenService", "action: onAnimationStart");

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d("ScreenService", "onAnimationEnd: ");
                if (viewDetached) {
                    return;
                }
                imageView.setRotation(angle);
                // Each later slide lasts one pass through all frames.
                int duration_to = frameIds.size() * frameDuration;
                placeAndAnimate(view, duration_to);
            }
        });
    }

    /**
     * The free span is the screen size minus frameHeight and frameHeight/scale. For a 1080 px
     * width, frameHeight 200 and scale 2, that is 1080 - 200 - 100 = 780, so pos_x falls in
     * 0..779. A span clamped to 1 keeps nextInt's bound positive and yields position 0.
     */
    private void placeAndAnimate(final View view, int time) {
        int i = random.nextInt(4);
        int freeWidth = screenWidth - frameHeight - (int)(frameHeight/scale);
        if (freeWidth <= 0)
            freeWidth = 1;

        int freeHeight = screenHeight - frameHeight - (int)(frameHeight/scale);
        if (freeHeight <= 0)
            freeHeight = 1;

        int pos_x = random.nextInt(freeWidth);
        int pos_y = random.nextInt(freeHeight);

        // The sound plays 1 s into the slide, picked at random from the loaded ids. nextInt needs
        // at least one loaded id.
        if (PreferenceUtil.get(this, "sound", true) && soundPool != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int i = random.nextInt(loadedSoundIds.size());
                    soundPool.play(loadedSoundIds.get(i), 0.8f, 0.8f, 1, 0, 1.0f);
                }
            }, 1000);

        }

        switch (i) {
            case 0:
                if (useDefaultRotation)
                    rotation = 180;

                imageView.setRotation(rotation);
                // Starts one frame width off the left edge, then moves right by the screen width
                // plus frameWidth/scale.
                imageView.setX(-frameWidth);
                imageView.setY(pos_y);
                animateOffset(imageView, screenWidth + (int)(frameWidth/scale), 0, time, -rotation);
                break;
            case 1:
                imageView.setRotation(0);
                // Starts past the right edge and moves left by the same distance, unrotated.
                imageView.setX(screenWidth + (int) (frameWidth/scale));
                imageView.setY(pos_y);
                animateOffset(imageView, -screenWidth - (int) (frameWidth/scale), 0, time,-rotation);
                break;
            case 2:
                // enters from the top and moves down
                if (useDefaultRotation)
                    rotation = 270;

                imageView.setRotation(rotation);
                imageView.setX(pos_x);
                imageView.setY(-frameWidth);
                // Vertical slides scale the time by screenHeight/frameWidth, multiplying before
                // the integer division. 800 ms, height 1920 and width 200 give 800 * 1920 / 200 =
                // 7680 ms.
                animateOffset(imageView, 0, screenHeight, time * screenHeight/frameWidth,-rotation);
                break;
            case 3:
                // enters from the bottom and moves up
                if (useDefaultRotation)
                    rotation = 90;

                imageView.setRotation(rotation);
                imageView.setX(pos_x);
                imageView.setY(screenHeight);
                animateOffset(imageView, 0, -screenHeight, time * screenHeight /frameWidth,-rotation);
                break;
            default:
                placeAndAnimate(view, time);
                break;
        }
    }

    /**
     * Runs on the main thread, so the new Handler delivers frames there. The handler must exist
     * before the ticker starts, because the ticker posts to it at once.
     */
    private void setUpView() {
        handler = new AnimalAnimFrameHandler();

        imageView = container.findViewById(ResourceIds.ViewIds.image);
        imageView.setScaleY(scale);
        imageView.setScaleX(scale);

        int duration_to = frameIds.size() * frameDuration;
        placeAndAnimate(imageView, duration_to);

        startFrameThread();
    }

    private int frameHeight;
    private int frameWidth;

    /**
     * Makes the service a foreground service with notification id 1337. Tapping the notification
     * opens the app's launch activity.
     */
    public void showNotification() {
        PendingIntent launchIntent = PendingIntent.getActivity(AnimalAnimService.this, 0, getPackageManager().getLaunchIntentForPackage(getPackageName()), 0);
        startForeground(1337, new NotificationCompat.Builder(AnimalAnimService.this).setSmallIcon(iconRes).setContentTitle(this.getString(ResourceIds.StringIds.notification_title))
                .setContentText(this.getString(ResourceIds.StringIds.notification_text)).setAutoCancel(true).setContentIntent(launchIntent).setOngoing(true).setPriority(NotificationCompat.PRIORITY_HIGH).build());
    }

    /**
     * Each call starts a new ticker thread. setUpView calls it once per shown window.
     */
    public void startFrameThread() {
        new Thread(new AnimalAnimFrameTicker()).start();
    }

    /**
     * Does nothing unless the window is shown. Clearing running ends the ticker loop, and clearing
     * instance lets start() start the service again.
     */
    public void stop() {
        // Clearing running first stops the ticker posting frames. Setting viewDetached makes
        // pending delayed setup and slide-end callbacks return, and clearing instance makes the
        // handler ignore frames still queued. Any exception is printed and swallowed.
        try {
            if (viewDetached) {
                Log.e("ScreenService", "window can not be dismiss cause it has not been added");
            } else {
                running = false;
                bitmapCache = null;
                viewDetached = true;
                if (windowManager != null && container != null) {
                    container.removeAllViews();
                    windowManager.removeViewImmediate(container);
                }

                if (soundPool != null) {
                    soundPool.release();
                }
                stopForeground(true);
                stopSelf();

                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binding is not supported, so any bind attempt throws.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("ScreenService", "onBind");
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Runs before the first onStartCommand. The first frame is decoded only to learn frameWidth
     * and frameHeight for placement.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("ScreenService", "onCreate");

        // When "notif" is true, no foreground notification is shown.
        boolean notif = PreferenceUtil.get(this, "notif", false);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        Bitmap bmp= BitmapFactory.decodeResource(getResources(),frameIds.get(0));
        frameHeight = bmp.getHeight();
        frameWidth = bmp.getWidth();

        delaySeconds = PreferenceUtil.get(this, "delay",0);

        Log.i("sound", "sound:" + soundIds.size());
        if (PreferenceUtil.get(this, "sound", true)) {
            // The pool plays up to 5 streams at once.
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

            // ids from an earlier, released pool are dropped
            loadedSoundIds.clear();
            for (int id : soundIds) {
                loadedSoundIds.add(soundPool.load(getApplicationContext(), id, 1));
            }
        }


        if (!notif) {
            showNotification();
        }

        if (null == random)
            random = new Random();


        frameDuration = PreferenceUtil.get(this, "frame_duration",100);
        extraScale = PreferenceUtil.get(this, "extra_scale", 1f);
        // scale is "scale_size" plus "extra_scale", clamped to 1.5..3. The defaults give 1 + 1 =
        // 2, while 0.2 + 1 = 1.2 is raised to 1.5.
        scale = PreferenceUtil.get(this, "scale_size", 1f) + extraScale;
        if (scale < 1.5f)
            scale = 1.5f;
        else if (scale > 3f)
            scale = 3f;
    }

    private float scale = 2f;
    private float extraScale = 1f;


    /**
     * A repeated start command reaches showWindow's already-added guard. START_NOT_STICKY means
     * the system does not recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("ScreenService", "start command");
        instance = this;
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache();
        }


        showWindow(AnimalAnimService.this);

        return START_NOT_STICKY;
    }

    private int rotation;

    /**
     * Posts a frame every 20 ms whatever frameDuration is, wrapping the index at frameCount, so 8
     * frames cycle 0..7.
     */
    class AnimalAnimFrameTicker implements Runnable {

        @Override
        public void run() {
            while (running) {
                // The frame to show goes with the message, so only this thread touches frameIndex.
                handler.obtainMessage(AnimalAnimFrameHandler.FRAME, frameIndex, 0).sendToTarget();

                frameIndex++;
                if (frameIndex == frameCount) {
                    frameIndex = 0;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the main thread. Bitmaps are cached under the resource id as a decimal string and
     * decoded from resources on a miss.
     */
    private class AnimalAnimFrameHandler extends Handler {
        private static final int FRAME = 0x123;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FRAME && instance != null) {

                if (null == bitmapCache)
                    bitmapCache = new BitmapCache();

                Bitmap bmp = bitmapCache.get(String.valueOf(frameIds.get(msg.arg1)));

                if (bmp == null) {
                    bmp = BitmapFactory.decodeResource(getResources(), frameIds.get(msg.arg1));
                    bitmapCache.put(String.valueOf(frameIds.get(msg.arg1)), bmp);
                }

                imageView.setImageBitmap(bmp);
            }
        }
    }
}
