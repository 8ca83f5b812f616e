/* Stand-in for the vivo union SDK (sign-in and billing service), from this project's calls. */
package com.vivo.unionsdk.open;

import java.util.Arrays;

public class VivoRoleInfo {
    private final String[] fields;

    public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serviceAreaId, String serviceAreaName) {
        fields = new String[]{roleId, roleLevel, roleName, serviceAreaId, serviceAreaName};
    }

    @Override
    public String toString() {
        return Arrays.toString(fields);
    }
}
