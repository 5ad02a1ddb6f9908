/*
 * Drives the app's start under Robolectric with native graphics. It resolves the manifest's launch
 * intent and builds LaunchActivity with it, then builds MainActivity from the intent
 * LaunchActivity started. It then alternates real sleeps with advancing the paused main looper so
 * that pending work can finish. Finally it walks the decor view tree to print each shown
 * TextView's text and renders the same tree to a PNG.
 */
package com.example.mac.animation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The host's part of the start: launches the manifest's launcher, follows it to MainActivity,
 * waits for the recommend server's answer, prints the texts shown and draws the screen to
 * target/screen.png. Not a default test: run it with mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The shake animations repeat for ever: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        // getLaunchIntentForPackage returns null when no activity declares the launcher category,
        // and the assertion below turns that into a clear failure.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // Robolectric records the intent LaunchActivity passed to startActivity without starting
        // anything, so MainActivity is built by hand from it.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Thirty rounds of 100 ms give about three seconds. The real sleep lets other threads
        // progress, while idleFor moves the clock so that messages and frames due in that window
        // run.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        View root = main.getWindow().getDecorView();
        printTexts(root);
        // createBitmap throws when width or height is zero, so this relies on setup's layout pass
        // having sized the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress throws. FileOutputStream fails if
        // the target folder is missing.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("drew " + root.getWidth() + "x" + root.getHeight() + " to target/screen.png");
    }

    /**
     * Walks the tree depth-first, parents before children. isShown requires the view and all its
     * ancestors to be visible and attached, so hidden branches print nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("on screen: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
