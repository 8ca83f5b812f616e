/*
 * Robolectric tests of ADSDKManager with the vivo ad adapter against StubServer, which is started
 * once for the class and stopped after it. init clears the adParams of the adapter that the static
 * getAdapter returns, initialises a fresh manager, then polls until the params are set again or
 * strParams stays null. show opens a reward video through a new manager and presses the given
 * button on the newest dialog. Each callback appends its kind and payLoad to results, so a test
 * can check that every show produced exactly one result.
 */
package com.pelrevan.adsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.pelrevan.adsdk.bean.ADUserInfo;
import com.pelrevan.adsdk.callback.RewardVideoCallBack;
import com.pelrevan.adsdk.vivo.VivoAdAdpter;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ADSDKManagerTest {
    /**
     * A plain activity is enough to host the dialogs; each test instance builds its own.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> results = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Inits through the manager, once the shared adapter's AdParams are cleared, and waits for the fetch. */
    private ADSDKManager init() throws Exception {
        // Clearing the field first makes the wait below meaningful, since an earlier test may have
        // left it set.
        Field adParams = VivoAdAdpter.class.getDeclaredField("adParams");
        adParams.setAccessible(true);
        adParams.set(ADSDKManager.getAdapter(), null);
        ADSDKManager manager = new ADSDKManager();
        manager.initADSDK(activity);
        // At most 500 waits of 10 ms, about five seconds. The loop also ends when strParams is
        // null, the state a failed fetch leaves.
        for (int i = 0; i < 500 && adParams.get(ADSDKManager.getAdapter()) == null && manager.strParams != null; i++) Thread.sleep(10);
        return manager;
    }

    /**
     * A button of 0 presses nothing; it is used where no dialog is expected.
     */
    private void show(String payLoad, int button) {
        new ADSDKManager().showRewardVideoAD(activity, 0, new RewardVideoCallBack() {
            @Override
            public void onSuccess(String s) {
                results.add("success " + s);
            }

            @Override
            public void onFailure(String s) {
                results.add("failure " + s);
            }

            @Override
            public void onCancel(String s) {
                results.add("cancel " + s);
            }
        }, payLoad);
        if (button != 0) {
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void initFetchesTheParamsAndAShowReachesTheCallback() throws Exception {
        ADSDKManager manager = init();
        // strParams must equal stubs/spacemap.json exactly; that path is read relative to the
        // working directory.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/spacemap.json"))), manager.strParams);
        show("p1", AlertDialog.BUTTON_POSITIVE);
        // A load after the show must add no entry to results.
        manager.loadRewardVideoAD(new ADUserInfo());
        assertEquals(Arrays.asList("success p1"), results);
        assertEquals("vivo", ((VivoAdAdpter) ADSDKManager.getAdapter()).getAdAgentName());
    }

    @Test
    public void eachShowReportsExactlyOneResult() throws Exception {
        init();
        // A cancel reports cancel. After initAd with an empty ad_space_default, and again with
        // "{}" and no ad_map, each show is expected to report failure once.
        show("p2", AlertDialog.BUTTON_NEGATIVE);
        ADSDKManager.getAdapter().initAd(activity, "{\"ad_map\": {\"ad_space_default\": \"\"}}");
        show("p3", 0);
        ADSDKManager.getAdapter().initAd(activity, "{}");
        show("p5", 0);
        assertEquals(Arrays.asList("cancel p2", "failure p3", "failure p5"), results);
    }

    @Test
    public void aFailedFetchLeavesTheAdsUninitialised() throws Exception {
        // Stopping the server makes the fetch fail; finally restarts it for the remaining tests.
        StubServer.stop();
        try {
            assertNull(init().strParams);
            show("p4", 0);
            assertEquals(Arrays.asList("failure p4"), results);
        } finally {
            StubServer.start();
        }
    }
}
