/*
 * The README's start, doing only the host's part: it brings the stub server up, launches
 * VivoAgentActivity and prints the USDK broadcasts it hears; then, as a game and its player would,
 * it signs in, pays once and shows one reward video. Not named *Test, so the test run leaves it out.
 */
package com.calberen.channel_vivo;

import static com.ky.com.usdk.model.SendBroadcastTool.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.os.Looper;
import android.widget.EditText;

import com.ky.com.usdk.UsdkManager;
import com.ky.com.usdk.model.PayParams;
import com.pelrevan.adsdk.ADSDKManager;
import com.pelrevan.adsdk.callback.RewardVideoCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.StubServer;

/**
 * Dialog clicks and broadcasts only take effect once the main looper is idled, so each step idles
 * it by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The server is started before any channel or ad call and stopped as the last step.
        StubServer.start();
        IntentFilter filter = new IntentFilter(ACTION_INIT_SUCCESS);
        filter.addAction(ACTION_LOGIN_SUCCESS);
        filter.addAction(ACTION_PAY);
        // The receiver is registered before the activity is built, so the init-success broadcast
        // sent during creation is printed too.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("USDK broadcast: " + intent.getAction() + " " + intent.getExtras());
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
        // setup runs the activity through its creation. getAdapter below returns null unless that
        // creation has run UsdkManager.start.
        VivoAgentActivity activity = Robolectric.buildActivity(VivoAgentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog's view is taken as an EditText and filled with the player name; click
        // then confirms it.
        UsdkManager.manager().getAdapter().loginAgentSdk();
        ((EditText) shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getView()).setText("player1");
        click();
        // The USDK order uses the lenient syntax org.json accepts, with unquoted keys and values.
        // The PayParams is left empty, so its cpOrderId and extension are null.
        UsdkManager.manager().getAdapter().pay(new PayParams(), new JSONObject("{order_id: U1, cpOrderNumber: C1, appId: app,"
                + " notifyUrl: 'http://game.example/notify', signature: sig, orderAmount: 1, productDesc: gems, productName: gems}"));

        ADSDKManager.getInstance().initADSDK(activity);
        // A fixed one-second wait, so the ad initialisation started above can finish before the
        // show.
        Thread.sleep(1000);
        // "level-1" is the payLoad, which comes back as the argument of whichever callback fires.
        ADSDKManager.getInstance().showRewardVideoAD(activity, 0, new RewardVideoCallBack() {
            @Override
            public void onSuccess(String s) {
                System.out.println("reward video: success " + s);
            }

            @Override
            public void onFailure(String s) {
                System.out.println("reward video: failure " + s);
            }

            @Override
            public void onCancel(String s) {
                System.out.println("reward video: cancel " + s);
            }
        }, "level-1");
        // Presses the positive button on the newest dialog, here the reward video's.
        click();
        StubServer.stop();
    }

    /**
     * Always presses the positive button of whichever dialog was shown last, then idles the looper
     * so its listeners and any broadcasts run.
     */
    private static void click() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
