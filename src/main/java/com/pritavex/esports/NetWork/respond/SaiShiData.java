package com.pritavex.esports.NetWork.respond;

import java.util.ArrayList;

/**
 * A list of events with their state. status_type 2 marks an event that is running.
 */
public class SaiShiData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private ArrayList<DataBean> data;

        public ArrayList<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String name;
            private String short_name;
            private String logo;
            private int status_type;
            private String status_str;

            public String getName() {
                return name;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getLogo() {
                return logo;
            }

            public int getStatus_type() {
                return status_type;
            }

            public String getStatus_str() {
                return status_str;
            }
        }
    }
}
