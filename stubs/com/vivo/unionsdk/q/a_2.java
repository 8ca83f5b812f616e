/*
 * Stand-in for a vivo union SDK internal, from b's calls: a request's error.
 */
package com.vivo.unionsdk.q;

public class a_2 {
    private final String msg;

    public a_2(String msg) {
        this.msg = msg;
    }

    public String OooO0O0() {
        return msg;
    }
}
