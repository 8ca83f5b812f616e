/*
 * The game role reported to the channel.
 */
package com.ky.com.usdk.model;

/**
 * Immutable: the five values are set once in the constructor and only read back through getters.
 * Nothing is checked, so any of them may be null.
 */
public class RoleParams {
    private final String roleid;
    private final String roleLevel;
    private final String roleName;
    private final String serverId;
    private final String serverName;

    /**
     * The order is id, level, name, server id, server name. All five are strings, so swapped
     * arguments still compile.
     */
    public RoleParams(String roleid, String roleLevel, String roleName, String serverId, String serverName) {
        this.roleid = roleid;
        this.roleLevel = roleLevel;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }
}
