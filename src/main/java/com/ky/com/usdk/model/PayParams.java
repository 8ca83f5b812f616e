/*
 * The game's side of an order: its order id and an extension string.
 */
package com.ky.com.usdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PayParams {
    private String cpOrderId;
    private String extension;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public JSONObject toPayJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("cpOrderId", cpOrderId).put("extension", extension);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
