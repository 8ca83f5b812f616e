/* Stand-in for the vivo union SDK (sign-in and billing service), from this project's calls. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
