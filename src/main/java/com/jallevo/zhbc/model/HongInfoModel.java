/*
 * Holds a response with an error string and a list of entries that each carry one text field under
 * the JSON key "intor". The model's list can be replaced through setList, but an entry's text
 * comes only from deserialization and is read through CommonUtils.safeString.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class HongInfoModel extends BaseModel{

    /**
     * error : 没有问题
     * list : [{"intor":""}]
     */

    @SerializedName("error")
    private String error;

    @SerializedName("list")
    private List<ListEntity> list;

    public void setError(String error) {
        this.error = error;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public String getError() {
        return CommonUtils.safeString(error);
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        /**
         * intor :
         */

        @SerializedName("intor")
        private String intor;

        public String getIntor() {
            return CommonUtils.safeString(intor);
        }
    }
}
