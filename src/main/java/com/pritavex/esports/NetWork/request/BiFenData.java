package com.pritavex.esports.NetWork.request;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the score list: result.list holds the day groups, each group holds its entries, and
 * each entry holds its matches. Times are unix seconds kept as Strings; scores are Strings too.
 */
public class BiFenData {

    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {

        private ArrayList<ListDTO> list;

        public ArrayList<ListDTO> getList() {
            return list;
        }

        /**
         * One day: day_time is its date, day_time_str its weekday name.
         */
        public static class ListDTO {

            private String day_time;
            private String day_time_str;
            private ArrayList<DataListDTO> data_list;

            public String getDay_time() {
                return day_time;
            }

            public String getDay_time_str() {
                return day_time_str;
            }

            public ArrayList<DataListDTO> getData_list() {
                return data_list;
            }

            /**
             * One entry of the day. name starts with "yyyy-MM-dd HH:mm ", so characters 5 to 15
             * give "MM-dd HH:mm".
             */
            public static class DataListDTO {

                private String start_time;
                private String name;
                private List<MatchListDTO> match_list;

                public String getStart_time() {
                    return start_time;
                }

                public String getName() {
                    return name;
                }

                public List<MatchListDTO> getMatch_list() {
                    return match_list;
                }

                /**
                 * One match. type is "1" once the match has ended.
                 */
                public static class MatchListDTO {

                    private String match_id;
                    private String type;
                    private String start_time;
                    private String team_a_name;
                    private String team_a_logo;
                    private String team_a_score;
                    private String team_b_name;
                    private String team_b_logo;
                    private String team_b_score;

                    public String getMatch_id() {
                        return match_id;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getStart_time() {
                        return start_time;
                    }

                    public String getTeam_a_name() {
                        return team_a_name;
                    }

                    public String getTeam_a_logo() {
                        return team_a_logo;
                    }

                    public String getTeam_a_score() {
                        return team_a_score;
                    }

                    public String getTeam_b_name() {
                        return team_b_name;
                    }

                    public String getTeam_b_logo() {
                        return team_b_logo;
                    }

                    public String getTeam_b_score() {
                        return team_b_score;
                    }
                }
            }
        }
    }
}
