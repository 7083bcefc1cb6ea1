/*
 * Holds a response with an error string and a list whose entries carry text under the JSON key
 * "channelintro". Entries cannot be changed from code: Gson fills the field, and getChannelintro
 * passes it through CommonUtils.safeString.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class HongChanInfoModel extends BaseModel{

    /**
     * error : ok
     * list : [{"channelintro":""}]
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

    /**
     * There is no setter, so channelintro can only be filled by deserialization.
     */
    public static class ListEntity {
        /**
         * channelintro :
         */

        @SerializedName("channelintro")
        private String channelintro;

        public String getChannelintro() {
            return CommonUtils.safeString(channelintro);
        }
    }
}
