/*
 * Stand-in for a vivo union SDK internal, from b's calls: a request's answer.
 */
package com.vivo.unionsdk.q;

public interface b {
    void onDataLoadFailed(a_2 errMsg);

    void onDataLoadSucceeded(h data);
}
