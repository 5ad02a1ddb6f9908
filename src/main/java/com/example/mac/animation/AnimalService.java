/*
 * Shows a frame-by-frame animation in a full-screen translucent overlay window, with the image
 * sized to span the screen and turned to face in from one of four random edges. Startup matches
 * the sliding variant: start() fills static ids, onCreate reads screen size, preferences and
 * sounds, onStartCommand adds the window, and setUpView, run at once or after a delay, places the
 * image and starts the ticker. The ticker posts a frame index every 60 ms to a main-thread Handler
 * that draws it. When the last frame arrives, the handler picks a new edge and may play a sound,
 * and stop() tears everything down.
 */
package com.example.mac.animation;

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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.mac.animation.util.BitmapCache;
import com.example.mac.animation.util.DensityUtil;
import com.example.mac.animation.util.PreferenceUtil;
import com.app.ResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AnimalService extends Service {

    public AnimalService() {

    }

    /**
     * Set in onStartCommand and cleared in stop(). start() does nothing while it is set, and the
     * handler draws only while it is set.
     */
    public static AnimalService instance;
    /**
     * 关于窗口定义
     **/
    private WindowManager windowManager = null;
    private FrameLayout container;
    private ImageView imageView;
    /**
     * Guards showWindow against a second add and stop() against a missing window. The delayed
     * setup also checks it.
     */
    private boolean viewDetached = true;
    private BitmapCache bitmapCache;

    /**
     * Cleared only by stop(), which ends the ticker loop.
     */
    private boolean running = true;
    private AnimalFrameHandler handler;
    private int frameIndex;

    private Random random;

    /**
     * 屏幕大小
     **/
    private int screenWidth;

    private SoundPool soundPool;
    /**
     * Sample ids from SoundPool.load(), kept static across service instances.
     */
    private static List<Integer> loadedSoundIds = new ArrayList<>();
    private int delaySeconds;
    private int screenHeight;


    /**
     * The container is inflated once. A positive delaySeconds postpones setUpView by delaySeconds
     * * 1000 ms.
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
     * Filled by start() before the service is created. onCreate, placeAtEdge and the handler read
     * them.
     */
    private static ArrayList<Integer> frameIds = new ArrayList<>();
    private static int frameCount;
    private static int iconRes;
    private static ArrayList<Integer> soundIds = new ArrayList<>();

    /**
     * Only acts when no instance is running. A null ids keeps the previous frames and frameCount.
     */
    public static void start(Context context, ArrayList<Integer> ids, int icon, ArrayList<Integer> sound_ids) {
        if (instance == null) {
            iconRes = icon;

            if (ids != null) {
                frameCount = ids.size();

                frameIds = ids;
            }
            soundIds = sound_ids;

            context.startService(new Intent(context, AnimalService.class));
        }

    }

    /**
     * Runs on the main thread, so the handler created here delivers frames there. It must exist
     * before the ticker thread posts to it.
     */
    private void setUpView() {
        handler = new AnimalFrameHandler();

        imageView = container.findViewById(ResourceIds.ViewIds.image);

        placeAtEdge();
        startFrameThread();
    }

    /**
     * For cases 0 and 1 the image is turned ±90 degrees with width and height swapped, so it still
     * covers the screen once rotated, then shifted 90 dp sideways. Cases 2 and 3 keep screen-sized
     * bounds and shift 250 dp vertically.
     */
    private void placeAtEdge() {
        int i = random.nextInt(4);

        if (PreferenceUtil.get(this, "sound", true) && soundPool != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The index comes from nextInt(4), so the play needs at least four loaded
                    // sound ids.
                    int i = random.nextInt(4);
                    soundPool.play(loadedSoundIds.get(i), 0.8f, 0.8f, 1, 0, 1.0f);
                }
            }, 1000);

        }

        switch (i) {
            case 0:
                imageView.setRotation(90);
                // Edits the current layout params in place, and setOffset then reads these sizes.
                imageView.getLayoutParams().height = screenWidth;
                imageView.getLayoutParams().width = screenHeight;
                setOffset(-DensityUtil.dpToPx(90), 0);
                break;
            case 1:
                imageView.setRotation(-90);
                imageView.getLayoutParams().height = screenWidth;
                imageView.getLayoutParams().width = screenHeight;
                setOffset(DensityUtil.dpToPx(90), 0);
                break;
            case 2:
                imageView.setRotation(180);
                imageView.getLayoutParams().height = screenHeight;
                imageView.getLayoutParams().width = screenWidth;
                setOffset(0, -DensityUtil.dpToPx(250));

                break;
            case 3:
                imageView.setRotation(0);
                imageView.getLayoutParams().height = screenHeight;
                imageView.getLayoutParams().width = screenWidth;
                setOffset(0, DensityUtil.dpToPx(250));
                break;
            default:
                placeAtEdge();
                break;
        }
    }

    public void showNotification() {
        PendingIntent launchIntent = PendingIntent.getActivity(AnimalService.this, 0, getPackageManager().getLaunchIntentForPackage(getPackageName()), 0);
        startForeground(1337, new NotificationCompat.Builder(AnimalService.this).setSmallIcon(iconRes).setContentTitle(this.getString(ResourceIds.StringIds.notification_title))
                .setContentText(this.getString(ResourceIds.StringIds.notification_text)).setAutoCancel(true).setContentIntent(launchIntent).setOngoing(true).setPriority(NotificationCompat.PRIORITY_HIGH).build());
    }

    // centres the image in the screen, then shifts it by the given offsets
    public void setOffset(int offset_h, int offset_y) {
        // leftMargin centres the width and adds offset_h. topMargin centres the height and adds
        // offset_y. On a 1080x1920 screen with width 1920 and an offset of -270 px, left = -(960 -
        // 540) - 270 = -690. With height 1080, top = 960 - 540 = 420.
        ViewGroup.MarginLayoutParams vglp = new FrameLayout.LayoutParams(imageView.getLayoutParams().width, imageView.getLayoutParams().height);
        vglp.leftMargin = -(imageView.getLayoutParams().width / 2 - screenWidth / 2) + offset_h;
        vglp.topMargin = screenHeight / 2 - imageView.getLayoutParams().height / 2 + offset_y;
        imageView.setLayoutParams(vglp);
    }

    /**
     * Starts a new ticker thread per call, once per setUpView.
     */
    public void startFrameThread() {
        new Thread(new AnimalFrameTicker()).start();
    }

    /**
     * Does nothing unless the window is shown. Clearing running ends the ticker loop, and clearing
     * instance lets start() start the service again.
     */
    public void stop() {
        // running is cleared first so the ticker stops, and instance last so queued frames are
        // then ignored. Exceptions are printed and swallowed.
        try {
            if (viewDetached) {
                Log.e("ScreenService", "window can not be dismiss cause it has not been added");
            } else {
                running = false;
                viewDetached = true;
                bitmapCache = null;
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

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("ScreenService", "onCreate");

        // A true "notif" preference skips the foreground notification.
        boolean notif = PreferenceUtil.get(this, "notif", false);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        delaySeconds = PreferenceUtil.get(this, "delay",0);

        Log.i("sound", "sound:" + soundIds.size());
        if (PreferenceUtil.get(this, "sound", true)) {
            // The pool plays up to 5 streams at once. The cleared list is then refilled from
            // soundIds.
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
    }


    /**
     * Repeated start commands hit showWindow's already-added guard. START_NOT_STICKY keeps the
     * system from recreating the service after a kill.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("ScreenService", "start command");
        instance = this;
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache();
        }


        showWindow(AnimalService.this);

        return START_NOT_STICKY;
    }

    /**
     * Sleeps 60 ms per frame, so 10 frames give a new edge roughly every 600 ms.
     */
    class AnimalFrameTicker implements Runnable {

        @Override
        public void run() {
            while (running) {
                // The frame to show goes with the message, so only this thread touches frameIndex.
                handler.obtainMessage(AnimalFrameHandler.FRAME, frameIndex, 0).sendToTarget();

                frameIndex++;
                if (frameIndex == frameCount) {
                    frameIndex = 0;
                }
                try {
                    Thread.sleep(60);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class AnimalFrameHandler extends Handler {
        private static final int FRAME = 0x123;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FRAME && instance != null) {

                // Re-placing happens before the last frame is drawn. With a single frame, every
                // message re-places the image.
                if (msg.arg1 == frameCount -1 ) {
                    placeAtEdge();
                }

                if (null == bitmapCache)
                    bitmapCache = new BitmapCache();

                // Cache key is the frame's resource id as a decimal string. A miss decodes from
                // resources and stores the bitmap.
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
