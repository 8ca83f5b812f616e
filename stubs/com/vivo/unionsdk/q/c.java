/*
 * Stand-in for a vivo union SDK internal, from b's calls: the parser of a JSON reply.
 */
package com.vivo.unionsdk.q;

import org.json.JSONObject;

public abstract class c {
    protected abstract h parseData(JSONObject dataObject);
}
