/*
 * Tests the promoted-apps strip, which fetches its JSON from a local MockWebServer. setUp points
 * RecommendApi at the server, and a dispatcher answers only the expected file path, using the
 * current code and json fields, so each test sets those fields before opening the main screen.
 * open builds MainActivity with recommendations enabled, and answer waits for the request and then
 * advances frames. The tests check that installed packages are skipped, that at most four icons
 * plus a More button appear, that the icons shake until the screen is destroyed, that clicks log
 * an event and open a store page, and that a failed fetch hides the strip.
 */
package com.example.mac.animation;

import static com.example.mac.animation.AppLaunch.app;
import static com.example.mac.animation.AppLaunch.config;
import static com.example.mac.animation.AppLaunch.frames;
import static com.example.mac.animation.AppLaunch.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ResourceIds.ViewIds;
import com.ads.recommend.ShowMoreActivity;
import com.zf.recommend.api.RecommendApi;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    private static final String FILE = "/comexamplemacanimation_rec.json";

    /**
     * JUnit makes a fresh instance for each test, so every test gets its own server and the
     * dispatcher reads that test's json and code.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Defaults to an empty JSON array with status 200; tests replace it with ads(n) before calling
     * open.
     */
    private String json = "[]";
    private int code = 200;

    @Before
    public void setUp() throws IOException {
        // The icons shake for ever: frames run only as a test moves the clock.
        ShadowChoreographer.setPaused(true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path gets 404, so only a request for this exact file name can yield
                // ads.
                return FILE.equals(request.getPath())
                        ? new MockResponse().setResponseCode(code).setBody(json)
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Must be set before any activity asks for recommendations, because the base URL is held
        // statically by RecommendApi.
        RecommendApi.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
        // The static base URL outlives the test, so it is set back to a fixed local address for
        // later tests.
        RecommendApi.setBaseUrl("http://localhost:8000/");
    }

    /**
     * Builds a JSON array of count entries numbered from 1. For example, ads(2) gives App 1 and
     * App 2 with packages com.promo.app1 and com.promo.app2, whose images point at an unused local
     * port.
     */
    private static String ads(int count) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            out.append(i > 1 ? "," : "").append("{\"name\":\"App ").append(i)
                    .append("\",\"content\":\"Text ").append(i)
                    .append("\",\"image\":\"http://localhost:1/").append(i)
                    .append(".png\",\"jumpPacke\":\"com.promo.app").append(i).append("\"}");
        }
        return out.append("]").toString();
    }

    /**
     * Registers a bare PackageInfo with the shadow package manager, so the strip treats that
     * package as installed and leaves it out.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /**
     * Opens the main screen with the promoted apps on and waits for the server's answer.
     */
    private ActivityController<MainActivity> open() throws Exception {
        ActivityController<MainActivity> controller = main(config(0).setRecommendEnabled(true));
        answer();
        return controller;
    }

    private void answer() throws Exception {
        // Waits up to five seconds for the request and ignores the result, so a request that never
        // comes only costs the wait.
        server.takeRequest(5, TimeUnit.SECONDS);
        // Twenty rounds of 50 ms real sleep plus 50 ms of frames, one second in all, let the
        // response arrive off the main thread and the views update.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            frames(Duration.ofMillis(50));
        }
    }

    private static Uri store(String pkg) {
        return Uri.parse("https://play.google.com/store/apps/details?id=" + pkg);
    }

    @Test
    public void showsFourShakingAppsNotInstalledAndMore() throws Exception {
        json = ads(6);
        // With app2 installed, six ads leave five candidates, still enough to fill all four icons
        // and show More.
        install("com.promo.app2");
        MainActivity activity = open().get();

        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.recommend_layout).getVisibility());
        int[] images = {ViewIds.image_a, ViewIds.image_b, ViewIds.image_c, ViewIds.image_d};
        for (int id : images) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.btn_show_more).getVisibility());
        boolean shook = false;
        // Steps the clock in 50 ms frames for up to 4 s and stops as soon as any icon has a
        // nonzero rotation.
        for (int t = 0; t < 4000 && !shook; t += 50) {
            frames(Duration.ofMillis(50));
            for (int id : images) {
                shook |= activity.findViewById(id).getRotation() != 0;
            }
        }
        assertTrue(shook);
    }

    @Test
    public void closingTheMainScreenStopsTheShake() throws Exception {
        json = ads(4);
        ActivityController<MainActivity> controller = open();
        View[] images = new View[4];
        int[] ids = {ViewIds.image_a, ViewIds.image_b, ViewIds.image_c, ViewIds.image_d};
        for (int i = 0; i < 4; i++) {
            images[i] = controller.get().findViewById(ids[i]);
        }
        // Advances 2.5 s first so that the shake is under way when the screen is paused, stopped
        // and destroyed.
        frames(Duration.ofMillis(2500));
        controller.pause().stop().destroy();

        float[] rotations = new float[4];
        for (int i = 0; i < 4; i++) {
            rotations[i] = images[i].getRotation();
        }
        // After destroy, every later frame must leave each icon's rotation exactly where it was.
        for (int t = 0; t < 4000; t += 50) {
            frames(Duration.ofMillis(50));
            for (int i = 0; i < 4; i++) {
                assertEquals(rotations[i], images[i].getRotation(), 0);
            }
        }
    }

    @Test
    public void reattachedStripShowsTheAppsInItsNewViews() throws Exception {
        json = ads(2);
        MainActivity activity = open().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment strip = fragments.findFragmentById(ViewIds.frame_layout);
        // Detaching and reattaching rebuilds the fragment's views; answer then gives the new image
        // views time to be filled before they are looked up through the activity.
        fragments.beginTransaction().detach(strip).commitNow();
        fragments.beginTransaction().attach(strip).commitNow();
        answer();

        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.image_a).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.image_b).getVisibility());
    }

    @Test
    public void tappingAnIconLogsAndOpensItsStorePage() throws Exception {
        json = ads(3);
        // With app1 installed the first icon holds app2, so tapping it must log and open app2;
        // three ads minus one leave two, so the third icon and More stay invisible.
        install("com.promo.app1");
        MainActivity activity = open().get();

        activity.findViewById(ViewIds.image_a).performClick();

        // The logged event names the package in its underscore form.
        assertTrue(ShadowLog.getLogsForTag("EventAgent").get(0).msg.contains("com_promo_app2"));
        assertEquals(store("com.promo.app2"), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(View.INVISIBLE, activity.findViewById(ViewIds.image_c).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(ViewIds.btn_show_more).getVisibility());
    }

    @Test
    public void moreListsTheAppsNotInstalled() throws Exception {
        json = ads(6);
        // app1 is installed before opening and app3 only before ShowMoreActivity is built, so a
        // list of four (six minus two) shows that the More screen checks installed apps again; row
        // 1 is then App 4, after App 2.
        install("com.promo.app1");
        MainActivity activity = open().get();
        activity.findViewById(ViewIds.btn_show_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowMoreActivity.class.getName(), intent.getComponent().getClassName());

        install("com.promo.app3");
        ShowMoreActivity more = Robolectric.buildActivity(ShowMoreActivity.class, intent).setup().get();
        ListView list = more.findViewById(ViewIds.recommend_list);
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("App 4", ((TextView) row.findViewById(ViewIds.app_name)).getText().toString());
        assertEquals("Text 4", ((TextView) row.findViewById(ViewIds.app_content)).getText().toString());

        // Clicking position 1 must log and open the same app that the row shows.
        list.performItemClick(row, 1, 1);
        assertTrue(ShadowLog.getLogsForTag("EventAgent").toString().contains("com_promo_app4"));
        assertEquals(store("com.promo.app4"), shadowOf(more).getNextStartedActivity().getData());
    }

    @Test
    public void failedFetchShowsNothing() throws Exception {
        // A 500 answer, and later a stopped server, must both leave the strip gone rather than
        // empty.
        code = 500;
        MainActivity activity = open().get();
        assertEquals(View.GONE, activity.findViewById(ViewIds.recommend_layout).getVisibility());

        // With the server down the fetch fails, and answer waits out its five-second timeout
        // before the check.
        server.shutdown();
        activity = open().get();
        assertEquals(View.GONE, activity.findViewById(ViewIds.recommend_layout).getVisibility());
    }
}
