/*
 * Process-wide store for the logged-in user's profile, held in memory and in shared preferences
 * through PrefsHelper. loadPreferences creates the single instance and reads every field back.
 * Each save method updates the in-memory copy and writes the matching key, while getters read
 * memory only. Every other static method dereferences instance, so loadPreferences has to run
 * first.
 */
package com.jallevo.zhbc.app;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jallevo.lscframe.ui.BaseApplication;
import com.jallevo.lscframe.ui.PrefsHelper;
import com.jallevo.zhbc.model.UserInfoModel;

public class UserSession extends PrefsHelper {

  /**
   * Created only by loadPreferences, and null until then.
   */
  private static UserSession instance = null;

  private UserSession() {
    super(BaseApplication.appContext);
  }

  private String userName;
  private String phone;
  private String email;
  private String nickName;
  private String avatar;
  private UserInfoModel.ListEntity userInfo;



  /**
   * The entity is stored as Gson JSON under the model key, which is the form loadPreferences
   * parses back.
   */
  public static void saveUserInfo(UserInfoModel.ListEntity userInfo) {
    instance.userInfo = userInfo;
    instance.putString("model", new Gson().toJson(userInfo));
  }

  public static void saveUserName(String userName) {
    // Null is saved as an empty string, the same default loadPreferences uses for a missing key,
    // so getters return "" rather than null after a reload.
    if (userName == null) {
      userName = "";
    }
    instance.userName = userName;
    instance.putString("userName", userName);
  }

  public static void loadPreferences() {
    // Repeat calls reuse the existing instance and simply re-read the stored values.
    if (instance == null) {
      instance = new UserSession();
    }
    SharedPreferences prefs = instance.getPreferences();
    instance.userName = prefs.getString("userName",
        "");
    instance.phone = prefs.getString("phone",
        "");
    instance.email = prefs.getString("email",
        "");
    instance.nickName = prefs.getString("nickName",
        "");
    instance.avatar = prefs.getString("avatar",
        "");
    String model = prefs.getString("model","");
    // When nothing has been saved, the empty default makes Gson return null, so getUserInfo can
    // return null.
    instance.userInfo = new Gson().fromJson(model,UserInfoModel.ListEntity.class);
  }

  public static void savePhone(String phone) {
    if (phone == null) {
      phone = "";
    }
    instance.phone = phone;
    instance.putString("phone", phone);
  }

  public static String getUserName() {
    return instance.userName;
  }

  public static void saveEmail(String email) {
    if (email == null) {
      email = "";
    }
    instance.email = email;
    instance.putString("email", email);
  }

  public static String getEmail() {
    return instance.email;
  }

  public static void saveNickName(String nickName) {
    if (nickName == null) {
      nickName = "";
    }
    instance.nickName = nickName;
    instance.putString("nickName", nickName);
  }

  public static String getPhone() {
    return instance.phone;
  }

  public static void saveAvatar(String avatar) {
    if (avatar == null) {
      avatar = "";
    }
    instance.avatar = avatar;
    instance.putString("avatar", avatar);
  }

  public static UserInfoModel.ListEntity getUserInfo(){
    return instance.userInfo;
  }

}
