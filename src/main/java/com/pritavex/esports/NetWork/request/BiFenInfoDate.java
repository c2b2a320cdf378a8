package com.pritavex.esports.NetWork.request;

import java.util.ArrayList;

/**
 * The analysis of one match: one row per compared figure, with each team's value as text.
 */
public class BiFenInfoDate {

    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {

        private ArrayList<DataDetailDTO> data_detail;

        public ArrayList<DataDetailDTO> getData_detail() {
            return data_detail;
        }

        /**
         * team_a_num and team_b_num may be null when the figure is unknown.
         */
        public static class DataDetailDTO {

            private String desc;
            private String team_a_num;
            private String team_b_num;

            public String getDesc() {
                return desc;
            }

            public String getTeam_a_num() {
                return team_a_num;
            }

            public String getTeam_b_num() {
                return team_b_num;
            }
        }
    }
}
