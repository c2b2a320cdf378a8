/*
 * Describes events with their state: ResultBean.DataBean is one event with name, short_name, logo,
 * a numeric status_type and the text status_str. There are getters only, so unset text stays null.
 */
package com.pritavex.esports.NetWork.respond;

/**
 * A list of events with their state. status_type 2 marks an event that is running.
 */
public class SaiShiData {

    public static class ResultBean {

        public static class DataBean {

            private String name;
            private String short_name;
            private String logo;
            /**
             * Compared by value; when the reply omits it, it reads 0, which is not the running
             * value 2.
             */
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
