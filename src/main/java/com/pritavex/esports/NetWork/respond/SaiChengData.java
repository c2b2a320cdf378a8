/*
 * Describes a schedule three levels deep: ResultBean.ListBean is one day, its data_list holds
 * DataListBean events with name, logo and stage, and each event's match_list holds MatchListBean
 * matches with both teams' names, logos and win counts. The types are nested static classes, so
 * each can be named and used on its own, such as SaiChengData.ResultBean.ListBean. There are
 * getters only, so anything the reply leaves out stays null, or 0 for the win counts.
 */
package com.pritavex.esports.NetWork.respond;

import java.util.List;

/**
 * A schedule grouped by day, then by event, then by match.
 */
public class SaiChengData {

    public static class ResultBean {

        public static class ListBean {

            /**
             * day_time and day_time_str are kept exactly as the reply's text; nothing here parses
             * them.
             */
            private String day_time;
            private String day_time_str;
            private List<DataListBean> data_list;

            public String getDay_time() {
                return day_time;
            }

            public String getDay_time_str() {
                return day_time_str;
            }

            public List<DataListBean> getData_list() {
                return data_list;
            }

            public static class DataListBean {

                private String name;
                private String logo;
                private String stage;
                /**
                 * Null when the reply omits it, so check it before iterating an event's matches.
                 */
                private List<MatchListBean> match_list;

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }

                public String getStage() {
                    return stage;
                }

                public List<MatchListBean> getMatch_list() {
                    return match_list;
                }

                public static class MatchListBean {

                    /**
                     * start_time is a String, unlike the int win counts below, so it needs parsing
                     * before any time arithmetic.
                     */
                    private String start_time;
                    private String team_a_name;
                    private String team_a_logo;
                    /**
                     * team_a_win and team_b_win are ints and read 0 when the reply omits them,
                     * which is indistinguishable here from a real 0.
                     */
                    private int team_a_win;
                    private String team_b_name;
                    private String team_b_logo;
                    private int team_b_win;

                    public String getStart_time() {
                        return start_time;
                    }

                    public String getTeam_a_name() {
                        return team_a_name;
                    }

                    public String getTeam_a_logo() {
                        return team_a_logo;
                    }

                    public int getTeam_a_win() {
                        return team_a_win;
                    }

                    public String getTeam_b_name() {
                        return team_b_name;
                    }

                    public String getTeam_b_logo() {
                        return team_b_logo;
                    }

                    public int getTeam_b_win() {
                        return team_b_win;
                    }
                }
            }
        }
    }
}
