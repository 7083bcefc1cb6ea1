/*
 * Holds a parsed response with an "error" string, a "path" string and a "list" of ListEntity
 * records, each carrying fourteen fields as strings. Gson binds the JSON keys to the private
 * fields through @SerializedName. The top-level string getters pass values through
 * CommonUtils.safeString, while getList returns the stored list. The setters let code build or
 * change a record by hand.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class UserInfoModel extends BaseModel {

    @SerializedName("error")
    private String error;
    /**
     * The top-level "path" string, separate from the per-entry fields, and read back through
     * safeString like error.
     */
    @SerializedName("path")
    private String path;
    @SerializedName("list")
    private List<ListEntity> list;

    public String getError() {
        return CommonUtils.safeString(error);
    }

    public String getPath() {
        return CommonUtils.safeString(path);
    }

    /**
     * Returned as stored with no safeString wrapping, unlike the two string getters next to it.
     * Gson leaves it null when "list" is absent.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Setters store their argument unchanged. Getters return CommonUtils.safeString of the stored
     * value.
     */
    public static class ListEntity {
        /**
         * Every field, including growthValue, age, score and income, is typed String, so any
         * numeric use needs parsing by the caller.
         */
        @SerializedName("growthValue")
        private String growthValue;
        /**
         * The JSON key is the lowercase "memberid", while the field and its accessors use
         * memberId. Renaming the field is harmless, but changing the annotation would stop Gson
         * from filling it.
         */
        @SerializedName("memberid")
        private String memberId;
        /**
         * Same pattern: the JSON key is "nickname" and the Java name is nickName.
         */
        @SerializedName("nickname")
        private String nickName;
        @SerializedName("sex")
        private String sex;
        /**
         * Stored as whatever string the response holds. getFaceImg applies only safeString and
         * does not join it with the top-level path.
         */
        @SerializedName("faceImg")
        private String faceImg;
        @SerializedName("account")
        private String account;
        @SerializedName("qq")
        private String qq;
        @SerializedName("income")
        private String income;
        @SerializedName("place")
        private String place;
        @SerializedName("profession")
        private String profession;
        @SerializedName("netEquipment")
        private String netEquipment;
        @SerializedName("age")
        private String age;
        @SerializedName("score")
        private String score;
        @SerializedName("netAddress")
        private String netAddress;

        public String getGrowthValue() {
            return CommonUtils.safeString(growthValue);
        }

        public String getMemberId() {
            return CommonUtils.safeString(memberId);
        }

        public String getNickName() {
            return CommonUtils.safeString(nickName);
        }

        public String getSex() {
            return CommonUtils.safeString(sex);
        }

        public String getFaceImg() {
            return CommonUtils.safeString(faceImg);
        }

        public String getAccount() {
            return CommonUtils.safeString(account);
        }

        public String getQq() {
            return CommonUtils.safeString(qq);
        }

        public String getIncome() {
            return CommonUtils.safeString(income);
        }

        public String getPlace() {
            return CommonUtils.safeString(place);
        }

        public String getProfession() {
            return CommonUtils.safeString(profession);
        }

        public String getNetEquipment() {
            return CommonUtils.safeString(netEquipment);
        }

        public String getAge() {
            return CommonUtils.safeString(age);
        }

        public String getScore() {
            return CommonUtils.safeString(score);
        }

        public String getNetAddress() {
            return CommonUtils.safeString(netAddress);
        }

        /**
         * The setters are declared in alphabetical order rather than field order, and each one
         * simply overwrites one field.
         */
        public void setAccount(String account) {
            this.account = account;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public void setGrowthValue(String growthValue) {
            this.growthValue = growthValue;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNetAddress(String netAddress) {
            this.netAddress = netAddress;
        }

        public void setNetEquipment(String netEquipment) {
            this.netEquipment = netEquipment;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
