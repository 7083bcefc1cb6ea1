/*
 * Holds a parsed listing response. Gson fills error, path and list, and every field of each
 * ListEntity, from the JSON keys named in @SerializedName, writing the fields directly rather than
 * calling the setters. Consumers walk getList and read each entry through its getters, so any
 * handling done in a getter applies both to parsed values and to values stored by a setter. The
 * setters and ViewType let code build or adjust entries after parsing.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class OldBookListModel extends BaseModel {

  /**
   * Declared Object, so Gson accepts any JSON value under error and stores a map, list, string,
   * number or boolean; callers must check the runtime type before using it. path below is handled
   * the same way.
   */
  @SerializedName("error")
  private Object error;
  @SerializedName("path")
  private Object path;

  /**
   * Null when the response has no list key. getList hands back this same reference with no
   * empty-list fallback, so callers null-check before iterating.
   */
  @SerializedName("list")
  private List<ListEntity> list;

  public Object getError() {
    return error;
  }

  public void setError(Object error) {
    this.error = error;
  }

  public Object getPath() {
    return path;
  }

  public void setPath(Object path) {
    this.path = path;
  }

  public List<ListEntity> getList() {
    return list;
  }

  public void setList(List<ListEntity> list) {
    this.list = list;
  }

  /**
   * One listing entry. Text getters pass values through CommonUtils.safeString. The picture fields
   * pic1 to pic5 and cutpic1 to cutpic5 are returned exactly as stored.
   */
  public static class ListEntity {
    @SerializedName("bookname")
    private String bookname;
    @SerializedName("createuser")
    private String createuser;
    @SerializedName("type")
    private String type;
    @SerializedName("message")
    private String message;
    @SerializedName("pic1")
    private String pic1;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("pic3")
    private String pic3;
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("phone")
    private String phone;
    @SerializedName("taoshuid")
    private String taoshuid;
    @SerializedName("pic2")
    private String pic2;
    @SerializedName("status")
    private String status;
    @SerializedName("pic4")
    private String pic4;
    @SerializedName("pic5")
    private String pic5;
    private int ViewType = 0;
    @SerializedName("cutpic1")
    private String cutpic1;
    @SerializedName("cutpic2")
    private String cutpic2;
    @SerializedName("cutpic3")
    private String cutpic3;
    @SerializedName("cutpic4")
    private String cutpic4;
    @SerializedName("cutpic5")
    private String cutpic5;

    public String getBookname() {
      return CommonUtils.safeString(bookname);
    }

    public String getCreateuser() {
      return CommonUtils.safeString(createuser);
    }

    public String getType() {
      return CommonUtils.safeString(type);
    }

    public String getMessage() {
      return CommonUtils.safeString(message);
    }

    public String getPic1() {
      return pic1;
    }

    public String getNickname() {
      return CommonUtils.safeString(nickname);
    }

    public String getPic3() {
      return pic3;
    }

    /**
     * Read through safeString, not CommonUtils.formatTime as OpendayModel's newsModified is, so
     * the time comes back as the raw text of the payload.
     */
    public String getCreatetime() {
      return CommonUtils.safeString(createtime);
    }

    public String getPhone() {
      return CommonUtils.safeString(phone);
    }

    public String getTaoshuid() {
      return CommonUtils.safeString(taoshuid);
    }

    public String getPic2() {
      return pic2;
    }

    public String getStatus() {
      return CommonUtils.safeString(status);
    }

    public String getPic4() {
      return pic4;
    }

    public String getPic5() {
      return pic5;
    }

    /**
     * Setters store the value as given. safeString is applied only when the text getters read it
     * back, so the string returned by a getter may differ from the one set.
     */
    public void setBookname(String bookname) {
      this.bookname = bookname;
    }

    public void setCreateuser(String createuser) {
      this.createuser = createuser;
    }

    public void setType(String type) {
      this.type = type;
    }

    public void setMessage(String message) {
      this.message = message;
    }

    public void setPic1(String pic1) {
      this.pic1 = pic1;
    }

    public void setNickname(String nickname) {
      this.nickname = nickname;
    }

    public void setPic3(String pic3) {
      this.pic3 = pic3;
    }

    public void setCreatetime(String createtime) {
      this.createtime = createtime;
    }

    public void setPhone(String phone) {
      this.phone = phone;
    }

    public void setTaoshuid(String taoshuid) {
      this.taoshuid = taoshuid;
    }

    public void setPic2(String pic2) {
      this.pic2 = pic2;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    public void setPic4(String pic4) {
      this.pic4 = pic4;
    }

    public void setPic5(String pic5) {
      this.pic5 = pic5;
    }

    /**
     * Returns only what setViewType or a parsed ViewType key stored; nothing here derives it from
     * type or status.
     */
    public int getViewType() {
      return ViewType;
    }

    public void setViewType(int viewType) {
      ViewType = viewType;
    }

    /**
     * The cutpic fields pair with pic1 to pic5 only by their numbered names; nothing in this class
     * links one to the other or fills one from the other.
     */
    public String getCutpic1() {
      return cutpic1;
    }

    public void setCutpic1(String cutpic1) {
      this.cutpic1 = cutpic1;
    }

    public String getCutpic2() {
      return cutpic2;
    }

    public void setCutpic2(String cutpic2) {
      this.cutpic2 = cutpic2;
    }

    public String getCutpic3() {
      return cutpic3;
    }

    public void setCutpic3(String cutpic3) {
      this.cutpic3 = cutpic3;
    }

    public String getCutpic4() {
      return cutpic4;
    }

    public void setCutpic4(String cutpic4) {
      this.cutpic4 = cutpic4;
    }

    public String getCutpic5() {
      return cutpic5;
    }

    public void setCutpic5(String cutpic5) {
      this.cutpic5 = cutpic5;
    }
  }
}
