package com.pritavex.esports.NetWork.respond;

import java.util.List;

/**
 * Hero groups, each with a name, a logo and its options.
 */
public class YingXiongData {

    public static class ResultBean {

        public static class DataBean {

            private String name;
            private String logo;
            private List<OptionListBean> option_list;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public List<OptionListBean> getOption_list() {
                return option_list;
            }

            /**
             * One option of a group, shown as a cell of the group's grid.
             */
            public static class OptionListBean {

                private String name;
                private String logo;

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }
            }
        }
    }
}
