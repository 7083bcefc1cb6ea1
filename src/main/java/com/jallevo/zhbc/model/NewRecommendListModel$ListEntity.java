package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

/**
 * One recommended item with a cover, a description, a url and a price.
 */
public class NewRecommendListModel$ListEntity {
        @SerializedName (value = "bookCover")
        private String bookCover;
        @SerializedName (value = "description")
        private String description;
        /**
         * price is an int, so a missing key leaves 0, and a fractional JSON value such as 9.5
         * fails the parse rather than rounding.
         */
        @SerializedName (value = "price")
        private int price;
        @SerializedName (value = "url")
        private String url;

        public String getBookCover() {
            return CommonUtils.nullToEmpty (bookCover);
        }

        public String getDescription() {
            return CommonUtils.nullToEmpty (description);
        }

        public int getPrice() {
            return price;
        }

        public String getUrl() {
            return CommonUtils.nullToEmpty (url);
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
