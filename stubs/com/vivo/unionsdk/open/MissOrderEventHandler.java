/* Stand-in for the vivo union SDK (sign-in and billing service), from this project's calls. */
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
