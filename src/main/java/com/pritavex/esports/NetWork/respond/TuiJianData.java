/*
 * Holds recommended articles as data.list, where each ListBean has an int id, a title, an int view
 * count and a list of cover image URLs. There are getters only, so a missing list stays null and a
 * missing number stays 0.
 */
package com.pritavex.esports.NetWork.respond;

import java.util.List;

/**
 * Recommended articles. Each one has cover image URLs and a read count.
 */
public class TuiJianData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String title;
            private int view;
            /**
             * May hold several URLs or none, so check that it is non-empty before calling get(0).
             */
            private List<String> cover;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getView() {
                return view;
            }

            public List<String> getCover() {
                return cover;
            }
        }
    }
}
