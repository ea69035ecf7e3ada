/*
 * Read-only view of a reply: success is an int flag, and data wraps the results.
 */
package com.zendaren.babymarket.bean;

import com.google.gson.JsonArray;

/**
 * Reply of the HuaXin meal-card service: success 1 means data.datas holds the members found.
 * Fields are named as the service's JSON keys.
 */
public class HuaXinResponseBean {
    private int success;
    private Data data;

    public int getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Kept as a raw Gson JsonArray whose elements nothing here converts.
         */
        private JsonArray datas;

        public JsonArray getDatas() {
            return datas;
        }
    }
}
