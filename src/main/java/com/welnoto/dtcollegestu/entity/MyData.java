package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * A user's profile as the server answers it (teaclass/personalinfor, user/getuserbyphone).
 */
public class MyData implements Serializable {
    private String headPortrait;//头像
    private String userName;//姓名
    private String nickName;//昵称
    private String gender;//性别 0女 1男
    private String perSignature;//个性签名
    private String phone;//手机号
    private String roleName;//身份
    private String schName;//学校

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPerSignature() {
        return perSignature;
    }

    public void setPerSignature(String perSignature) {
        this.perSignature = perSignature;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getSchName() {
        return schName;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }
}
