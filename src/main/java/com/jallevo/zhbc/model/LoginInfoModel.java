/*
 * Holds a parsed login response whose list key is an array of account records, each bound to a
 * ListEntity. String getters go through CommonUtils.safeString, getId and isIsPhoneValid return
 * primitives, and getList returns the stored list, which is null if the key was absent. No error
 * or path field is declared, so under Gson's default handling those keys are skipped if the server
 * sends them.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class LoginInfoModel extends BaseModel {

    @SerializedName (value = "list")
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

public static class ListEntity {
        @SerializedName (value = "createTime")
        private String createTime;
        @SerializedName (value = "email")
        private String email;
        /**
         * A primitive int: a missing or null id key leaves 0, so an id of 0 cannot be told apart
         * from an absent one.
         */
        @SerializedName(value = "id")
        private int id;
        /**
         * A missing or null key leaves false. The getter is named isIsPhoneValid, but Gson binds
         * by field, so renaming the getter does not change parsing.
         */
        @SerializedName(value = "isPhoneValid")
        private boolean isPhoneValid;
        /**
         * The key mixes underscores and capitals ("last_login_IP"), and the next key uses
         * "last_loginTime". Both must match the response character for character.
         */
        @SerializedName(value = "last_login_IP")
        private String lastLoginIP;
        @SerializedName(value = "last_loginTime")
        private String lastLoginTime;
        @SerializedName (value = "originalsite")
        private String originalsite;
        @SerializedName (value = "password")
        private String password;
        @SerializedName (value = "phone")
        private String phone;
        @SerializedName (value = "realname")
        private String realName;
        @SerializedName (value = "updateTime")
        private String updateTime;
        @SerializedName (value = "username")
        private String userName;

        public String getCreateTime() {
            return CommonUtils.safeString (createTime);
        }

        public String getEmail() {
            return CommonUtils.safeString (email);
        }

        public int getId() {
            return id;
        }

        public String getLastLoginIP() {
            return CommonUtils.safeString (lastLoginIP);
        }

        public String getLastLoginTime() {
            return CommonUtils.safeString (lastLoginTime);
        }

        public String getOriginalsite() {
            return CommonUtils.safeString (originalsite);
        }

        public String getPassword() {
            return CommonUtils.safeString (password);
        }

        public String getPhone() {
            return CommonUtils.safeString (phone);
        }

        public String getRealName() {
            return CommonUtils.safeString (realName);
        }

        public String getUpdateTime() {
            return CommonUtils.safeString (updateTime);
        }

        public String getUserName() {
            return CommonUtils.safeString (userName);
        }

        public boolean isIsPhoneValid() {
            return isPhoneValid;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsPhoneValid(boolean isPhoneValid) {
            this.isPhoneValid = isPhoneValid;
        }

        public void setLastLoginIP(String lastLoginIP) {
            this.lastLoginIP = lastLoginIP;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setOriginalsite(String originalsite) {
            this.originalsite = originalsite;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
