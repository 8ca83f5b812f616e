/*
 * Stand-in for a vivo union SDK internal, from b's calls: an HTTP POST of the map as a form on
 * the calling thread, its JSON reply parsed by c and answered through b.
 */
package com.vivo.unionsdk.q;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Posts the non-null params as a UTF-8 form on the calling thread, with 5-second timeouts; the
 * reply is parsed by c, and any exception reaches onDataLoadFailed as its toString.
 */
public class d {
    public static void OooO00o(String url, HashMap<String, String> params, b callback, c parser) {
        h data;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() == null) continue;
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                data = parser.parseData(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
        } catch (Exception e) {
            callback.onDataLoadFailed(new a_2(e.toString()));
            return;
        }
        callback.onDataLoadSucceeded(data);
    }
}
