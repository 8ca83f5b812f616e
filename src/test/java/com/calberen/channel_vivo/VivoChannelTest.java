/*
 * Robolectric tests of the vivo channel adapter as the game drives it. Each test builds
 * VivoAgentActivity, takes the adapter from UsdkManager and checks the broadcasts, log lines,
 * toasts, saved preferences and VivoUnionSDK static fields that follow. A receiver registered
 * before the build collects every USDK broadcast in heard. heard(action) idles the main looper
 * before filtering, so queued broadcasts are counted. Tests that change VivoUnionSDK's static
 * fields put them back, because those fields outlive a single test.
 */
package com.calberen.channel_vivo;

import static com.ky.com.usdk.model.SendBroadcastTool.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;

import com.ky.com.usdk.UsdkManager;
import com.ky.com.usdk.model.AgentAdapter;
import com.ky.com.usdk.model.PayParams;
import com.ky.com.usdk.model.RoleParams;
import com.ky.com.usdk.tool.Logger;
import com.ky.com.usdk.tool.PreferencesUtils;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VivoChannelTest {
    /**
     * Every broadcast received since launch, in delivery order.
     */
    private final List<Intent> heard = new ArrayList<>();
    private VivoAgentActivity activity;
    private AgentAdapter adapter;

    @Before
    public void launch() {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{ACTION_INIT_SUCCESS, ACTION_LOGIN_SUCCESS, ACTION_PAY, ACTION_SWITCH_ACCOUNT, ACTION_LOGOUT}) {
            filter.addAction(action);
        }
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
        // Registering before the build lets the init-success broadcast sent during creation be
        // caught; startInitialisesTheChannel counts it.
        activity = Robolectric.buildActivity(VivoAgentActivity.class).setup().get();
        adapter = UsdkManager.manager().getAdapter();
    }

    /**
     * Idles first, so broadcasts queued on the main looper land in heard before the filter runs.
     * The returned list is a new snapshot.
     */
    private List<Intent> heard(String action) {
        shadowOf(Looper.getMainLooper()).idle();
        return heard.stream().filter(intent -> intent.getAction().equals(action)).collect(Collectors.toList());
    }

    /**
     * A null typed leaves the dialog's view untouched, as for a cancel. Otherwise the latest
     * dialog's view must be an EditText, or the cast throws ClassCastException.
     */
    private static void click(String typed, int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (typed != null) ((EditText) shadowOf(dialog).getView()).setText(typed);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a USDK order with the eight keys the pay tests use. orderAmount is the string "6".
     */
    private static JSONObject order(String orderId, String cpOrderNumber) throws Exception {
        return new JSONObject().put("order_id", orderId).put("cpOrderNumber", cpOrderNumber).put("appId", "a")
                .put("notifyUrl", "n").put("signature", "s").put("orderAmount", "6").put("productDesc", "d").put("productName", "p");
    }

    /**
     * Writes VivoUnionSDK's private static int payResult by reflection. Being static, the value
     * stays for later tests until it is reset.
     */
    private static void setPayResult(int code) throws Exception {
        Field payResult = VivoUnionSDK.class.getDeclaredField("payResult");
        payResult.setAccessible(true);
        payResult.setInt(null, code);
    }

    @Test
    public void startInitialisesTheChannel() {
        // Creation yields exactly one init broadcast; initAgentSdkWithData below is expected to
        // add a second.
        assertEquals(1, heard(ACTION_INIT_SUCCESS).size());
        // Launch is expected to request two permissions under code 1001, the code the
        // permission-result test relies on.
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        assertEquals("vivo", com.vivo.unionsdk.k.b.OooO0O0().OooO0OO());
        // The missed-order handler must already be registered after launch; the replay test calls
        // it directly.
        assertNotNull(VivoUnionSDK.missOrderEventHandler);
        adapter.initAgentSdkWithData(new JSONObject());
        assertEquals(2, heard(ACTION_INIT_SUCCESS).size());
    }

    @Test
    public void permissionResultsAreLoggedOnlyForTheirRequestCode() {
        String[] permissions = {"P1", "P2"};
        // Code 7 is not the launch's request code, so nothing may be logged under the USDK tag.
        activity.onRequestPermissionsResult(7, permissions, new int[]{0, -1});
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).isEmpty());
        activity.onRequestPermissionsResult(1001, permissions, new int[]{0, -1});
        // With code 1001 the log at index 1 names P2 and its result -1. So one line per permission
        // is expected, in array order.
        assertEquals("申请的权限为：P2,申请结果：-1", ShadowLog.getLogsForTag(Logger.TAG).get(1).msg);
    }

    @Test
    public void loginBroadcastsTheAccountAndQueryParamsCarryIt() throws Exception {
        adapter.loginAgentSdk();
        // The typed name comes back as username, with channel_id "vivo" and a non-empty token. The
        // query params then carry the game's cpOrderId and the login's openid as mem_id.
        click("alice", AlertDialog.BUTTON_POSITIVE);
        JSONObject account = new JSONObject(heard(ACTION_LOGIN_SUCCESS).get(0).getStringExtra("data"));
        assertEquals("alice", account.getString("username"));
        assertEquals("vivo", account.getString("channel_id"));
        assertFalse(account.getString("authtoken").isEmpty());
        PayParams params = new PayParams();
        params.setCpOrderId("G7");
        JSONObject query = adapter.getQueryPayparam(params);
        assertEquals("G7", query.getString("cpOrderId"));
        assertEquals(account.getString("openid"), query.getString("mem_id"));
    }

    @Test
    public void cancelledLoginOnlyLogs() {
        // A negative click and a blank name are each expected to send no login broadcast and to
        // write one USDK log line, two in all.
        adapter.loginAgentSdk();
        click(null, AlertDialog.BUTTON_NEGATIVE);
        adapter.loginAgentSdk();
        click(" ", AlertDialog.BUTTON_POSITIVE);
        assertTrue(heard(ACTION_LOGIN_SUCCESS).isEmpty());
        assertEquals(2, ShadowLog.getLogsForTag(Logger.TAG).size());
    }

    @Test
    public void roleIsReported() {
        // The role is expected in the vivo SDK's log as its five values in constructor order.
        adapter.uploadRoleInfo(new RoleParams("r1", "12", "Hero", "s3", "S3"));
        assertTrue(ShadowLog.getLogsForTag("VivoUnionSDK").get(0).msg.endsWith("[r1, 12, Hero, s3, S3]"));
    }

    @Test
    public void unpaidOrderIsSavedAndBroadcastAsFailed() throws Exception {
        // With the default pay result the order fails. The test expects a failed pay broadcast,
        // and the USDK order saved under cpOrderNumber plus "usdk_orderInfo" (here
        // "C1usdk_orderInfo") with a payTime added.
        adapter.pay(new PayParams(), order("U1", "C1"));
        Intent result = heard(ACTION_PAY).get(0);
        assertFalse(result.getBooleanExtra("success", true));
        assertEquals("支付失败", result.getStringExtra("msg"));
        JSONObject saved = new JSONObject(PreferencesUtils.getString(activity, "C1usdk_orderInfo", ""));
        assertEquals("U1", saved.getString("order_id"));
        assertTrue(saved.has("payTime"));
    }

    @Test
    public void payResultCodes() throws Exception {
        try {
            // Code 0 is expected to give a successful broadcast and one completed order. -1 gives
            // a cancel toast with no broadcast, so the count stays 1. -100 gives a failed
            // broadcast with the unknown-state message.
            setPayResult(0);
            adapter.pay(new PayParams(), order("U2", "C2"));
            assertTrue(heard(ACTION_PAY).get(0).getBooleanExtra("success", false));
            assertEquals(1, VivoUnionSDK.completedOrders.size());
            setPayResult(-1);
            adapter.pay(new PayParams(), order("U3", "C3"));
            assertEquals(1, heard(ACTION_PAY).size());
            assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
            setPayResult(-100);
            adapter.pay(new PayParams(), order("U4", "C4"));
            assertFalse(heard(ACTION_PAY).get(1).getBooleanExtra("success", true));
            assertEquals("未知状态，请查询订单", heard(ACTION_PAY).get(1).getStringExtra("msg"));
        } finally {
            // Puts back -2 and empties completedOrders even after a failed assertion, since both
            // are static.
            setPayResult(-2);
            VivoUnionSDK.completedOrders.clear();
        }
    }

    @Test
    public void orderMissingAKeyIsNeverPaid() throws Exception {
        // In org.json, put with a null value removes the key, so the order lacks productName.
        // Neither a broadcast nor a vivo SDK log line may follow.
        adapter.pay(new PayParams(), order("U5", "C5").put("productName", null));
        assertTrue(heard(ACTION_PAY).isEmpty());
        assertTrue(ShadowLog.getLogsForTag("VivoUnionSDK").isEmpty());
    }

    @Test
    public void missedOrdersWithASavedRecordAreReplayed() throws Exception {
        // The failed pay saves the record under C6 that the replay needs. heard is cleared
        // afterwards so only replay broadcasts count.
        adapter.pay(new PayParams(), order("U6", "C6"));
        shadowOf(Looper.getMainLooper()).idle();
        heard.clear();
        // Two missed orders keyed by cpOrderNumber: C6 has a saved record and C0 has none, so
        // exactly one replay is expected.
        VivoUnionSDK.missOrderEventHandler.process(Arrays.asList(new OrderResultInfo("C6", "T6"), new OrderResultInfo("C0", "T0")));
        List<Intent> replayed = heard(ACTION_PAY);
        assertEquals(1, replayed.size());
        assertTrue(replayed.get(0).getBooleanExtra("success", false));
        // The replay carries the saved order_id U6 as cpOrderId with extension "fixOrder", and the
        // trans number T6 as OrderNumber. It also reports T6 as completed.
        assertEquals("{\"cpOrderId\":\"U6\",\"extension\":\"fixOrder\"}", replayed.get(0).getStringExtra("game_order"));
        assertEquals("T6", new JSONObject(replayed.get(0).getStringExtra("usdk_order")).getString("OrderNumber"));
        assertEquals(Arrays.asList("T6"), VivoUnionSDK.completedOrders);
        VivoUnionSDK.completedOrders.clear();
    }

    @Test
    public void switchAccountAndLogoutAreBroadcast() {
        // Each call is expected to yield exactly one broadcast of its own action.
        adapter.switchAccount();
        adapter.logout();
        assertEquals(1, heard(ACTION_SWITCH_ACCOUNT).size());
        assertEquals(1, heard(ACTION_LOGOUT).size());
    }

    @Test
    public void cancelledExitKeepsTheGame() {
        // A negative click on the exit dialog must leave the activity running.
        adapter.exitGame();
        click(null, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }
}
