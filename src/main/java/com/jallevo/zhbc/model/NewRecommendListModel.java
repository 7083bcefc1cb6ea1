/*
 * Holds a parsed recommendation list whose elements carry a cover, a description, an integer price
 * and a URL. Only error and list are declared, so under Gson's default handling a path key in the
 * response is skipped. getList returns the stored list, which is null when the key is absent.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class NewRecommendListModel extends BaseModel {

    @SerializedName (value = "error")
    private Object error;
    @SerializedName (value = "list")
    private List<ListEntity> list;

    public Object getError() {
        return error;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

/**
 * Static, so each array element can be built without an enclosing NewRecommendListModel.
 */
public static class ListEntity {
        @SerializedName (value = "bookCover")
        private String bookCover;
        @SerializedName (value = "description")
        private String description;
        /**
         * A primitive int: an absent or null price leaves 0. A fractional value such as 9.5 makes
         * Gson reject the parse because it is not an integer.
         */
        @SerializedName (value = "price")
        private int price;
        @SerializedName (value = "url")
        private String url;

        public String getBookCover() {
            return CommonUtils.safeString (bookCover);
        }

        public String getDescription() {
            return CommonUtils.safeString (description);
        }

        public int getPrice() {
            return price;
        }

        public String getUrl() {
            return CommonUtils.safeString (url);
        }

        public void setBookCover(String bookCover) {
            this.bookCover = bookCover;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
