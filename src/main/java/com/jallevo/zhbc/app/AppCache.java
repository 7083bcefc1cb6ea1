/*
 * Each public method makes a fresh preferences helper and either reads one key's JSON through
 * readList or writes one through writeList. The add methods read the whole list, change it and
 * write all of it back. The display-size helpers read the application resources directly.
 */
package com.jallevo.zhbc.app;

import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallevo.lscframe.ui.BaseApplication;
import com.jallevo.lscframe.ui.PrefsHelper;
import com.jallevo.zhbc.model.BasicInfoModel;
import com.jallevo.zhbc.model.ViewHistoryModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static store of what must outlast the process: the captcha cookie, the image switch, the search
 * and view histories and the lookup lists, kept as JSON in preferences. Lists are never null.
 * Histories hold the newest entry first, each entry once.
 */
public class AppCache extends PrefsHelper {

  /**
   * After each add, the oldest entries beyond these caps are removed from the end.
   */
  private static final int MAX_SEARCH_HISTORY = 10;
  private static final int MAX_VIEW_HISTORY = 20;

  /**
   * These captured generic types let Gson rebuild the list elements as their real classes rather
   * than as maps.
   */
  private static final Type STRING_LIST = new TypeToken<ArrayList<String>>() {}.getType();
  private static final Type HISTORY_LIST = new TypeToken<ArrayList<ViewHistoryModel>>() {}.getType();
  private static final Type INFO_LIST =
      new TypeToken<ArrayList<BasicInfoModel.ListEntity>>() {}.getType();

  /**
   * Relies on BaseApplication.appContext, so no method here may run before that context is set.
   */
  private AppCache() {
    super(BaseApplication.appContext);
  }

  /**
   * Made on each use, so it always reads the current application's preferences.
   */
  private static AppCache get() {
    return new AppCache();
  }

  /**
   * A missing key gives a new empty list, and JSON that parses to null gives one too. Malformed
   * JSON is not caught, so Gson's exception reaches the caller.
   */
  private static <T> ArrayList<T> readList(String key, Type type) {
    String json = get().getPreferences().getString(key, null);
    ArrayList<T> list = json == null ? null : new Gson().<ArrayList<T>>fromJson(json, type);
    return list == null ? new ArrayList<T>() : list;
  }

  /**
   * A null list is stored as [], so that readList later returns an empty list.
   */
  private static void writeList(String key, List<?> list) {
    get().putString(key, new Gson().toJson(list == null ? new ArrayList<>() : list));
  }

  /** The cookie that the phone or e-mail code request set; null before any. */
  public static String getCaptchaCookie() {
    return get().getPreferences().getString("captchaCookie", null);
  }

  public static void setCaptchaCookie(String cookie) {
    get().putString("captchaCookie", cookie);
  }

  public static boolean isShowImage() {
    // Images are shown by default until false is stored.
    return get().getPreferences().getBoolean("showImage", true);
  }

  public static void setShowImage(boolean showImage) {
    get().putBoolean("showImage", showImage);
  }

  public static List<String> getSearchHistory() {
    return readList("searchHistory", STRING_LIST);
  }

  /**
   * Example: [b, a] plus a gives [a, b]. The old copy is removed, the keyword goes to the front,
   * and anything past the tenth entry is cut.
   */
  public static void addSearchHistory(String keyword) {
    ArrayList<String> list = readList("searchHistory", STRING_LIST);
    list.remove(keyword);
    list.add(0, keyword);
    while (list.size() > MAX_SEARCH_HISTORY) {
      list.remove(list.size() - 1);
    }
    writeList("searchHistory", list);
  }

  /**
   * Removes the key, so the next read yields an empty list.
   */
  public static void clearSearchHistory() {
    get().remove("searchHistory");
  }

  public static List<ViewHistoryModel> getViewBookHistory() {
    return readList("bookHistory", HISTORY_LIST);
  }

  public static void addViewBookHistory(ViewHistoryModel model) {
    addViewHistory("bookHistory", model);
  }

  public static List<ViewHistoryModel> getViewIssueHistory() {
    return readList("issueHistory", HISTORY_LIST);
  }

  public static void addViewIssueHistory(ViewHistoryModel model) {
    addViewHistory("issueHistory", model);
  }

  /**
   * Entries match by getId and equals, so every stored entry needs a non-null id. Example: ids [5,
   * 3, 7] plus 3 give [3, 5, 7]; all matches are removed before the new model goes first.
   */
  private static void addViewHistory(String key, ViewHistoryModel model) {
    ArrayList<ViewHistoryModel> list = readList(key, HISTORY_LIST);
    Iterator<ViewHistoryModel> iterator = list.iterator();
    while (iterator.hasNext()) {
      if (iterator.next().getId().equals(model.getId())) {
        iterator.remove();
      }
    }
    list.add(0, model);
    while (list.size() > MAX_VIEW_HISTORY) {
      list.remove(list.size() - 1);
    }
    writeList(key, list);
  }

  /**
   * Each getter decodes a new list on every call, so editing the result changes nothing until the
   * matching setter stores it.
   */
  public static ArrayList<BasicInfoModel.ListEntity> getOldBookTypeList() {
    return readList("oldBookTypes", INFO_LIST);
  }

  public static void setOldBookTypeList(List<BasicInfoModel.ListEntity> list) {
    writeList("oldBookTypes", list);
  }

  public static ArrayList<BasicInfoModel.ListEntity> getCityList() {
    return readList("cities", INFO_LIST);
  }

  public static void setCityList(List<BasicInfoModel.ListEntity> list) {
    writeList("cities", list);
  }

  public static ArrayList<BasicInfoModel.ListEntity> getSexList() {
    return readList("sexes", INFO_LIST);
  }

  public static void setSexList(List<BasicInfoModel.ListEntity> list) {
    writeList("sexes", list);
  }

  public static ArrayList<BasicInfoModel.ListEntity> getOccupationList() {
    return readList("occupations", INFO_LIST);
  }

  public static void setOccupationList(List<BasicInfoModel.ListEntity> list) {
    writeList("occupations", list);
  }

  public static ArrayList<BasicInfoModel.ListEntity> getAgeList() {
    return readList("ages", INFO_LIST);
  }

  public static void setAgeList(List<BasicInfoModel.ListEntity> list) {
    writeList("ages", list);
  }

  public static ArrayList<BasicInfoModel.ListEntity> getMoneyList() {
    return readList("incomes", INFO_LIST);
  }

  public static void setMoneyList(List<BasicInfoModel.ListEntity> list) {
    writeList("incomes", list);
  }

  public static ArrayList<BasicInfoModel.ListEntity> getPlaceList() {
    return readList("places", INFO_LIST);
  }

  public static void setPlaceList(List<BasicInfoModel.ListEntity> list) {
    writeList("places", list);
  }

  public static ArrayList<BasicInfoModel.ListEntity> getDeviceList() {
    return readList("devices", INFO_LIST);
  }

  public static void setDeviceList(List<BasicInfoModel.ListEntity> list) {
    writeList("devices", list);
  }

  /**
   * Read on each call and never cached, so the values follow the resources' current display
   * metrics.
   */
  private static DisplayMetrics metrics() {
    return BaseApplication.appContext.getResources().getDisplayMetrics();
  }

  /** The screen width in px. */
  public static int getScreenWidth() {
    return metrics().widthPixels;
  }

  /** The screen height in px. */
  public static int getScreenHeight() {
    return metrics().heightPixels;
  }
}
