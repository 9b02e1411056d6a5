/*
 * A mutable holder for one participant of the trial: the user id, the display name and display
 * role text, an entry type string, and a RoleBean. Each field stays null until its setter runs,
 * and each getter returns the field as stored.
 */
package com.elrotro.eden.gdjanusclient.app.model;

/**
 * One person of the trial: id, the name and role shown, how the person takes part.
 */
public class UserBean {
    private String userId;
    private String displayName;
    private String displayRole;
    private String entryType;
    /**
     * Separate from displayRole: this is a RoleBean object, whereas displayRole holds plain text.
     */
    private RoleBean role;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayRole() {
        return displayRole;
    }

    public void setDisplayRole(String displayRole) {
        this.displayRole = displayRole;
    }

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public RoleBean getRole() {
        return role;
    }

    public void setRole(RoleBean role) {
        this.role = role;
    }
}
