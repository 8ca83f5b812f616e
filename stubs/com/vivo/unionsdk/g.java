/*
 * Stand-in for a vivo union SDK internal, from b's calls: the order-report URL (stubs/hosts maps
 * its host to the stub server).
 */
package com.vivo.unionsdk;

public class g {
    public static final String OooO0Oo = "http://pay.vivo.example/order/report";
}
