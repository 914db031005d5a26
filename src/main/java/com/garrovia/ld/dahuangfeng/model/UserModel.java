/*
 * Getter-only profile with a long id and birthDay and strings for login, image, sex, nickname,
 * occupation and signaTure. sex is free text rather than a code, and birthDay reads 0 when never
 * filled, which callers cannot tell from a real zero.
 */
package com.garrovia.ld.dahuangfeng.model;

public class UserModel {

    private long id;
    private String login;
    private String imageUrl;
    private String sex;
    private String nickName;
    private String occupation;
    private String signaTure;
    private long birthDay;

    public long getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getSignaTure() {
        return signaTure;
    }

    public long getBirthDay() {
        return birthDay;
    }
}
