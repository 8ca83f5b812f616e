/*
 * Stand-in for a vivo union SDK internal, from b's calls: a reply's respCode and respMsg.
 */
package com.vivo.unionsdk.q;

public class h {
    private int respCode;
    private String respMsg;

    public void OooO00o(int respCode) {
        this.respCode = respCode;
    }

    public void OooO00o(String respMsg) {
        this.respMsg = respMsg;
    }

    public int OooO00o() {
        return respCode;
    }

    public Object OooO0O0() {
        return respMsg;
    }
}
