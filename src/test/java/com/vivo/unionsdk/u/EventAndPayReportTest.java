/*
 * Robolectric tests that read back JSON events logged under a_2.TAG after calls to b.OooO00o. Each
 * test first calls VivoUnionSDK.onPrivacyAgreed, and StubServer runs for the whole class. events
 * keeps the logged events whose key matches. reportPay passes a VivoPayInfo with app id "app" and
 * the given order number, then returns the newest event with key "9043". The pay test changes
 * StubServer's order answer by reflection and also stops the server, restoring both in finally
 * blocks.
 */
package com.vivo.unionsdk.u;

import static org.junit.Assert.*;

import android.content.Context;

import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EventAndPayReportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void agreePrivacy() {
        VivoUnionSDK.onPrivacyAgreed(context);
    }

    private static List<JSONObject> events(String key) throws Exception {
        List<JSONObject> events = new ArrayList<>();
        // Every log line under the tag must parse as a JSON object; any other line fails the test
        // with JSONException.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(a_2.TAG)) {
            JSONObject event = new JSONObject(item.msg);
            if (event.getString("key").equals(key)) events.add(event);
        }
        return events;
    }

    private JSONObject reportPay(String cpOrderNo) throws Exception {
        b.OooO00o(context, new VivoPayInfo.Builder().setAppId("app").setCpOrderNo(cpOrderNo).build());
        List<JSONObject> reports = events("9043");
        // Only the last "9043" event is returned, so earlier reports in the same test do not
        // interfere.
        return reports.get(reports.size() - 1);
    }

    @Test
    public void eventPacksKeyValuesAndAppFields() throws Exception {
        // The values after the key are expected in custom1 and custom2 in order, with no custom3
        // for two values. Package name, orientation as a number string, app name and app key are
        // expected alongside.
        b.OooO00o(context, "ev", "a", "b");
        JSONObject event = events("ev").get(0);
        assertEquals("a", event.getString("custom1"));
        assertEquals("b", event.getString("custom2"));
        assertFalse(event.has("custom3"));
        assertEquals(context.getPackageName(), event.getString("pkgName"));
        assertEquals("" + context.getResources().getConfiguration().orientation, event.getString("orientation"));
        assertEquals("VivoAgent", event.getString("appName"));
        assertEquals("1001", event.getString("appKey"));
    }

    @Test
    public void emptyKeyOrNullContextSendsNothing() throws Exception {
        // An empty key and a null context are each expected to log nothing.
        b.OooO00o(context, "", "a");
        b.OooO00o((Context) null, "ev", "a");
        assertTrue(events("").isEmpty() && events("ev").isEmpty());
    }

    @Test
    public void payReportRecordsTheServersAnswer() throws Exception {
        JSONObject unpaid = reportPay("C1");
        // With the server's default answer of 402 the three fields read "1.0", "0" and "order C1
        // unpaid".
        assertEquals("1.0 0 order C1 unpaid", unpaid.getString("custom1") + " " + unpaid.getString("custom2") + " " + unpaid.getString("custom3"));
        Field respCode = StubServer.class.getDeclaredField("orderRespCode");
        respCode.setAccessible(true);
        try {
            // Answer 200 is expected to give custom2 "1" and custom3 "vivo"; finally puts back
            // 402.
            respCode.setInt(null, 200);
            JSONObject paid = reportPay("C2");
            assertEquals("1 vivo", paid.getString("custom2") + " " + paid.getString("custom3"));
        } finally {
            respCode.setInt(null, 402);
        }
        // With the server down custom2 is expected as "0"; the server is restarted for later
        // tests.
        StubServer.stop();
        try {
            assertEquals("0", reportPay("C3").getString("custom2"));
        } finally {
            StubServer.start();
        }
    }
}
