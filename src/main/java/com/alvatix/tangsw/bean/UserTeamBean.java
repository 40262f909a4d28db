/*
 * Holds three String values with getters and setters and no other logic. Field names start with a
 * capital letter while the setter parameters are lower-case, so the setters assign through this;
 * every value is null until set.
 */
package com.alvatix.tangsw.bean;

public class UserTeamBean {

    private String TeamUserName;
    private String TeamUserPhone;
    private String TeamUserLogo;

    public String getTeamUserName() {
        return TeamUserName;
    }

    public void setTeamUserName(String teamUserName) {
        this.TeamUserName = teamUserName;
    }

    public String getTeamUserPhone() {
        return TeamUserPhone;
    }

    public void setTeamUserPhone(String teamUserPhone) {
        this.TeamUserPhone = teamUserPhone;
    }

    public String getTeamUserLogo() {
        return TeamUserLogo;
    }

    public void setTeamUserLogo(String teamUserLogo) {
        this.TeamUserLogo = teamUserLogo;
    }

}
