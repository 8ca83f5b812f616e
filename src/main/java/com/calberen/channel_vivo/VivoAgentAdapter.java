/*
 * Bridges the vivo union SDK to the usdk AgentAdapter contract. initAgentSdk must run first: it
 * records privacy consent, registers an account callback that stores the token, username and
 * openid and broadcasts login success, and registers a handler for missed orders. pay saves the
 * usdk order JSON in preferences under cpOrderNumber plus "usdk_orderInfo" before starting payment.
 * checkOrder later reads that record back, keyed by the vivo CP order number, and broadcasts
 * success for orders whose result never reached the pay callback. The openid stored at login is
 * attached as mem_id to query and pay data, so login has to precede payment.
 */
package com.calberen.channel_vivo;

import android.util.Log;
import android.widget.Toast;

import com.ky.com.usdk.UsdkManager;
import com.ky.com.usdk.model.AgentAdapter;
import com.ky.com.usdk.model.PayParams;
import com.ky.com.usdk.model.RoleParams;
import com.ky.com.usdk.model.SendBroadcastTool;
import com.ky.com.usdk.tool.Logger;
import com.ky.com.usdk.tool.PreferencesUtils;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoAgentAdapter extends AgentAdapter {
    private static final String TAG = "[USDK][VIVO]";
    /**
     * These three fields are assigned only in onVivoAccountLogin, so they stay null until a login
     * succeeds.
     */
    private String channelToken;
    private String username;
    private String mem_id;
    /**
     * Registered in initAgentSdk. The raw List it receives is passed straight to checkOrder, which
     * treats each element as an OrderResultInfo.
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {

        @Override
        public void process(List orderResultInfos) {
            Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
            checkOrder(orderResultInfos);
        }
    };

    @Override
    public void initAgentSdkWithData(JSONObject loginParams){
        // The login parameters are not read; initialisation is the same as the no-argument form.
        initAgentSdk();
    }

    @Override
    public void initAgentSdk() {
        // Privacy consent is recorded before any callback registration or login call.
        VivoUnionSDK.onPrivacyAgreed(getActivity());
        VivoUnionSDK.registerInitCallback(new SdkInitCallback() {
            @Override
            public void onInitFinished() {
                System.out.println("进入渠道初始化完成");
            }

        });

        // The init-success broadcast goes out right after registering the init callback, without
        // waiting for onInitFinished.
        SendBroadcastTool.sendAgentInitSuccessBroadcast();
        System.out.println("进入渠道初始化");
        VivoUnionSDK.registerAccountCallback(UsdkManager.manager().activity, new VivoAccountCallback() {


            @Override
            public void onVivoAccountLogin(String username, String openid, String authToken) {
                channelToken = authToken;
                // The qualified this is required because the callback parameter username shadows
                // the field of the same name.
                VivoAgentAdapter.this.username = username;
                mem_id = openid;
                System.out.println("登录成功："+username);
                JSONObject jsonObject = new JSONObject();
                Logger.msg("llll:userName:"+VivoAgentAdapter.this.username+"   openId:"+VivoAgentAdapter.this.mem_id);
                try {
                    jsonObject.put("authtoken",channelToken);
                    jsonObject.put("username",VivoAgentAdapter.this.username);
                    jsonObject.put("openid",mem_id);
                    // channel_id comes from manager().getAgentParam and travels with the login
                    // broadcast together with the vivo values.
                    jsonObject.put("channel_id",manager().getAgentParam("channel_id"));


                    SendBroadcastTool.sendAgentLoginSuccessBroadcast(jsonObject.toString());
                } catch (JSONException e) {
                    // On a JSON error no login broadcast is sent, although the fields above are
                    // already set.
                    e.printStackTrace();
                }
            }

            @Override
            public void onVivoAccountLogout(int code) {
                System.out.println("退出登录：");
                Logger.msg("onVivoAccountLogout:" + code);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                System.out.println("取消登录：");
                Logger.msg("onVivoAccountLoginCancel");
            }
        });

        if(getContext() == null){
           System.out.println("getContext is null");
        }else{
            System.out.println("getContext is not null"+getContext().getClass().toString());
        }
        // Called with getContext() even when it was logged as null above. Missed orders arrive
        // through mMissOrderEventHandler.
        VivoUnionHelper.registerMissOrderEventHandler(getContext(), mMissOrderEventHandler);
    }

    @Override
    public void loginAgentSdk() {
        System.out.println("登录：loginAgentSdk");
        VivoUnionSDK.login(UsdkManager.manager().activity);
    }

    @Override
    public void uploadRoleInfo(RoleParams extraData) {
        VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(extraData.getRoleid(), extraData.getRoleLevel(), extraData.getRoleName(), extraData.getServerId(), extraData.getServerName()));
    }

    @Override
    public JSONObject getQueryPayparam(PayParams cm) {
        JSONObject queryparam = cm.toPayJson();
        try {
            // Before any login, mem_id is null, and JSONObject.put with a null value removes the
            // key instead of adding it.
            queryparam.put("mem_id", mem_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return queryparam;
    }

    @Override
    public void pay(PayParams game_orderInfo, JSONObject usdk_orderInfo) {
        Logger.msg("usdk_orderInfo:"+usdk_orderInfo);
        try {
            // Example: a cpOrderNumber of "A1" gives the key "A1usdk_orderInfo", the key checkOrder
            // rebuilds from the vivo CP order number.
            String key = usdk_orderInfo.getString("cpOrderNumber") + "usdk_orderInfo";
            System.out.println("[USDK][VIVO][PAY_KEY]:"+key);
            usdk_orderInfo.put("uid", mem_id);
            usdk_orderInfo.put("payTime", VivoUnionHelper.getTimeFormat(System.currentTimeMillis() + ""));
            // Saved after uid and payTime are added, so a missed-order replay broadcasts the same
            // enriched JSON. Saving also happens before payV2, so the record exists even if the
            // result callback never fires.
            PreferencesUtils.saveString(key, usdk_orderInfo.toString(), UsdkManager.manager().activity);
            String orderAmount = usdk_orderInfo.getString("orderAmount");
            // A missing key makes getString throw JSONException, and payV2 is then never called.
            VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
                    .setAppId(usdk_orderInfo.getString("appId"))
                    .setCpOrderNo(usdk_orderInfo.getString("cpOrderNumber"))
                    .setNotifyUrl(usdk_orderInfo.getString("notifyUrl"))
                    .setVivoSignature(usdk_orderInfo.getString("signature"))
                    .setOrderAmount(usdk_orderInfo.getString("orderAmount"))
                    .setProductDesc(usdk_orderInfo.getString("productDesc"))
                    .setProductName(usdk_orderInfo.getString("productName"))
                    .setExtUid(mem_id)
                    .build();
            Logger.msg("钱数:" + orderAmount);
            VivoUnionSDK.payV2(UsdkManager.manager().activity, vivoPayInfo, new VivoPayCallback() {
                @Override
                public void onVivoPayResult(int resultcode, OrderResultInfo orderResultInfo) {
                    Logger.msg("llllll:" + resultcode + "--" + orderResultInfo.toString());
                    // Code 0 broadcasts success and reports the transaction complete to vivo. Code
                    // -1 (cancel) only shows a toast and sends no broadcast. Code -100 and every
                    // other code broadcast a failure, each with its own message.
                    if (resultcode == 0) {
                        Toast.makeText(UsdkManager.manager().activity, "支付成功", Toast.LENGTH_SHORT).show();
                        SendBroadcastTool.sendAgentPayBroadcast(true, game_orderInfo,usdk_orderInfo, "支付成功");
                        VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());
                        Logger.msg("sendCompleteOrderNotification:"+orderResultInfo.getTransNo());
                    } else if (resultcode == -1) {
                        Toast.makeText(UsdkManager.manager().activity, "取消支付", Toast.LENGTH_SHORT).show();
                    } else if (resultcode == -100) {
                        Toast.makeText(UsdkManager.manager().activity, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
                        SendBroadcastTool.sendAgentPayBroadcast(false, game_orderInfo,usdk_orderInfo, "未知状态，请查询订单");
                    } else {
                        Toast.makeText(UsdkManager.manager().activity, "支付失败", Toast.LENGTH_SHORT).show();
                        SendBroadcastTool.sendAgentPayBroadcast(false, game_orderInfo,usdk_orderInfo, "支付失败");
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void switchAccount() {
        SendBroadcastTool.sendAccountFromSdkBroadcast();
    }

    @Override
    public void logout() {
        SendBroadcastTool.sendLogoutFromGameBroadcast();
    }

    @Override
    public void exitGame() {
        // Only onExitConfirm acts: it finishes the activity and then ends the process with
        // System.exit(0). Cancelling leaves the game running.
        VivoUnionSDK.exit(getActivity(), new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                getActivity().finish();
                System.exit(0);
            }
        });
    }

    /**
     * 检查成功支付但消失支付界面的订单
     * 需要对此类订单进行发放
     */
    private void checkOrder(List<OrderResultInfo> orderResultInfos) {
        // A null or empty list does nothing.
        if (orderResultInfos != null && !orderResultInfos.isEmpty()) {
            List<String> notice = new ArrayList<>();
            for (int i = 0; i < orderResultInfos.size(); i++) {
                OrderResultInfo vivoOrderInfo = orderResultInfos.get(i);
                // Reads back the JSON that pay saved. When no record exists, the empty default
                // fails to parse, so that order is skipped with no broadcast and no completion
                // report.
                final String usdk_order_info = PreferencesUtils.getString(UsdkManager.manager().activity,
                        vivoOrderInfo.getCpOrderNumber()+"usdk_orderInfo", "");
                Logger.msg("[iiiii][json usdk_order_info]" + usdk_order_info);
                try {

                    JSONObject json_usdk_order_info = new JSONObject(usdk_order_info);
                    // The vivo transaction number is added as OrderNumber. The rebuilt PayParams
                    // carries extension "fixOrder" and the saved order_id, and is sent through the
                    // same success broadcast used by pay.
                    json_usdk_order_info.put("OrderNumber", vivoOrderInfo.getTransNo());
                    PayParams gameOrder = new PayParams();
                    gameOrder.setExtension("fixOrder");
                    gameOrder.setCpOrderId(json_usdk_order_info.optString("order_id"));

                    SendBroadcastTool.sendAgentPayBroadcast(true, gameOrder, json_usdk_order_info, "支付成功");
                    // Each replayed order is reported complete on its own, with the extra true
                    // argument.
                    VivoUnionHelper.reportOrderComplete(orderResultInfos.get(i).getTransNo(), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            VivoUnionHelper.reportOrderComplete(notice);
        }
    }
}
