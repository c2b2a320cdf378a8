/*
 * Holds one page of match listings: paging numbers, several count values and a list of MatchsBean
 * entries, each carrying the values for a single match. It is a plain mutable container with no
 * logic of its own. Every private field is reached through a getter and setter pair that stores or
 * returns the value as given, with no checks, copies or conversions. A value never set keeps
 * Java's default: 0 for int, false for boolean and null for String, Object and list fields. No
 * call order is required, and a getter always reflects the last value stored by its setter.
 */
package com.pritavex.esports.NetWork.respond;

import java.util.ArrayList;
import java.util.List;

/**
 * Each field is set on its own, so one instance can hold a page number, counts and a match list
 * that were never set together; nothing here ties them to each other.
 */
public class HomeData {

    /**
     * The paging values are primitive ints, so a value that was never set reads as 0 and cannot be
     * told apart from a real zero.
     */
    private int pages;
    private int total;
    private int page_no;
    /**
     * all_count, enroll_count and start_count are separate from the Object-typed counts below and
     * from MatchsBean.enroll_count; no method keeps any of them in step.
     */
    private int all_count;
    private int enroll_count;
    private int start_count;
    /**
     * Typed as Object, so any value or null can be stored here; a reader must check the runtime
     * type with instanceof before casting, or the cast can throw ClassCastException.
     */
    private Object total_count;
    private Object edit_count;
    private Object enrolled_count;
    private Object confirm_vs_count;
    private Object started_count;
    private Object ended_count;
    /**
     * Stays null until setMatchs is called, so code that loops over getMatchs() must check for
     * null first; null and an empty list are different states.
     */
    private ArrayList<MatchsBean> matchs;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getAll_count() {
        return all_count;
    }

    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }

    public int getEnroll_count() {
        return enroll_count;
    }

    public void setEnroll_count(int enroll_count) {
        this.enroll_count = enroll_count;
    }

    public int getStart_count() {
        return start_count;
    }

    public void setStart_count(int start_count) {
        this.start_count = start_count;
    }

    public Object getTotal_count() {
        return total_count;
    }

    public void setTotal_count(Object total_count) {
        this.total_count = total_count;
    }

    public Object getEdit_count() {
        return edit_count;
    }

    public void setEdit_count(Object edit_count) {
        this.edit_count = edit_count;
    }

    public Object getEnrolled_count() {
        return enrolled_count;
    }

    public void setEnrolled_count(Object enrolled_count) {
        this.enrolled_count = enrolled_count;
    }

    public Object getConfirm_vs_count() {
        return confirm_vs_count;
    }

    public void setConfirm_vs_count(Object confirm_vs_count) {
        this.confirm_vs_count = confirm_vs_count;
    }

    public Object getStarted_count() {
        return started_count;
    }

    public void setStarted_count(Object started_count) {
        this.started_count = started_count;
    }

    public Object getEnded_count() {
        return ended_count;
    }

    public void setEnded_count(Object ended_count) {
        this.ended_count = ended_count;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's contents.
     */
    public ArrayList<MatchsBean> getMatchs() {
        return matchs;
    }

    /**
     * Keeps a reference to the caller's list instead of copying it, so later changes to that list
     * show through getMatchs(); passing null puts the field back to its unset state.
     */
    public void setMatchs(ArrayList<MatchsBean> matchs) {
        this.matchs = matchs;
    }

    /**
     * Declared static, so an instance can be created without any HomeData; one instance stands for
     * each element of the matchs list and has no link back to the page that holds it.
     */
    public static class MatchsBean {

        private int id;
        private int uid;
        private String name;
        private int stages;
        private String status;
        private String address;
        /**
         * Like every Object field in this class, this accepts any value; callers must test its
         * type before use and expect null when it was never set.
         */
        private Object match_id_pk;
        private int game_id;
        private String game_name;
        /**
         * The boolean flags default to false, so a flag never set looks the same as one set to
         * false explicitly.
         */
        private boolean is_advert;
        private Object advert_id;
        private Object advert_link;
        private Object advert_photo;
        private Object buried_point;
        private Object buried_point_look;
        private Object zone_id;
        /**
         * icon_url and banner_url are stored as given; no method checks that they are well formed
         * or agrees them with show_banner.
         */
        private String icon_url;
        private boolean show_banner;
        private String banner_url;
        private boolean is_hot;
        private boolean is_new;
        private boolean is_time_setting;
        private boolean is_auto_enrollstart;
        private boolean is_auto_enrollend;
        private boolean is_auto_start;
        private boolean is_pass;
        private String create_time;
        /**
         * Unlike create_time, which is a String, these four time values are Object, so their form
         * is not fixed by the type and must be checked before parsing or comparing.
         */
        private Object enroll_start_time;
        private Object enroll_end_time;
        private Object start_time;
        private Object end_time;
        /**
         * current_countdown is a String while countdown_time is Object; the two are independent
         * fields and neither is derived from the other here.
         */
        private String current_countdown;
        private Object countdown_time;
        /**
         * is_nolimited_enroll, max_enroll_count and enroll_count are stored independently; nothing
         * in this class compares enroll_count against max_enroll_count or consults the flag, so
         * any such rule belongs to the caller.
         */
        private boolean is_nolimited_enroll;
        private int max_enroll_count;
        private boolean enroll_status;
        private int enroll_count;
        /**
         * Held as text, so any arithmetic on it needs the caller to parse it and handle a null or
         * non-numeric value.
         */
        private String total_reward;
        private boolean is_player_referee;
        private Object referee_role_rights;
        private Object stage_name;
        private boolean stage_run_status;
        private int stage_no;
        private boolean from_app;
        private Object special_id;
        private int enroll_id;
        private Object is_referee_msg;
        private Object action_list;
        private Object is_lbs_area;
        private boolean is_team;
        private boolean need_emergency_member;
        private int emergency_slot;
        private boolean allow_candidate_team_enroll;
        private boolean allow_fix_team_enroll;
        /**
         * A wildcard list: elements read back only as Object and nothing but null can be added
         * through this type, so callers cast each element after checking its type.
         */
        private List<?> role;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStages() {
            return stages;
        }

        public void setStages(int stages) {
            this.stages = stages;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getMatch_id_pk() {
            return match_id_pk;
        }

        public void setMatch_id_pk(Object match_id_pk) {
            this.match_id_pk = match_id_pk;
        }

        public int getGame_id() {
            return game_id;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        /**
         * The boolean getter name is "is" plus the capitalized field name, so a field already
         * starting with is_ yields isIs_; renaming it changes the property name seen by anything
         * relying on JavaBeans naming.
         */
        public boolean isIs_advert() {
            return is_advert;
        }

        public void setIs_advert(boolean is_advert) {
            this.is_advert = is_advert;
        }

        public Object getAdvert_id() {
            return advert_id;
        }

        public void setAdvert_id(Object advert_id) {
            this.advert_id = advert_id;
        }

        public Object getAdvert_link() {
            return advert_link;
        }

        public void setAdvert_link(Object advert_link) {
            this.advert_link = advert_link;
        }

        public Object getAdvert_photo() {
            return advert_photo;
        }

        public void setAdvert_photo(Object advert_photo) {
            this.advert_photo = advert_photo;
        }

        public Object getBuried_point() {
            return buried_point;
        }

        public void setBuried_point(Object buried_point) {
            this.buried_point = buried_point;
        }

        public Object getBuried_point_look() {
            return buried_point_look;
        }

        public void setBuried_point_look(Object buried_point_look) {
            this.buried_point_look = buried_point_look;
        }

        public Object getZone_id() {
            return zone_id;
        }

        public void setZone_id(Object zone_id) {
            this.zone_id = zone_id;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public boolean isShow_banner() {
            return show_banner;
        }

        public void setShow_banner(boolean show_banner) {
            this.show_banner = show_banner;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public boolean isIs_hot() {
            return is_hot;
        }

        public void setIs_hot(boolean is_hot) {
            this.is_hot = is_hot;
        }

        public boolean isIs_new() {
            return is_new;
        }

        public void setIs_new(boolean is_new) {
            this.is_new = is_new;
        }

        public boolean isIs_time_setting() {
            return is_time_setting;
        }

        public void setIs_time_setting(boolean is_time_setting) {
            this.is_time_setting = is_time_setting;
        }

        public boolean isIs_auto_enrollstart() {
            return is_auto_enrollstart;
        }

        public void setIs_auto_enrollstart(boolean is_auto_enrollstart) {
            this.is_auto_enrollstart = is_auto_enrollstart;
        }

        public boolean isIs_auto_enrollend() {
            return is_auto_enrollend;
        }

        public void setIs_auto_enrollend(boolean is_auto_enrollend) {
            this.is_auto_enrollend = is_auto_enrollend;
        }

        public boolean isIs_auto_start() {
            return is_auto_start;
        }

        public void setIs_auto_start(boolean is_auto_start) {
            this.is_auto_start = is_auto_start;
        }

        public boolean isIs_pass() {
            return is_pass;
        }

        public void setIs_pass(boolean is_pass) {
            this.is_pass = is_pass;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getEnroll_start_time() {
            return enroll_start_time;
        }

        public void setEnroll_start_time(Object enroll_start_time) {
            this.enroll_start_time = enroll_start_time;
        }

        public Object getEnroll_end_time() {
            return enroll_end_time;
        }

        public void setEnroll_end_time(Object enroll_end_time) {
            this.enroll_end_time = enroll_end_time;
        }

        public Object getStart_time() {
            return start_time;
        }

        public void setStart_time(Object start_time) {
            this.start_time = start_time;
        }

        public Object getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Object end_time) {
            this.end_time = end_time;
        }

        public String getCurrent_countdown() {
            return current_countdown;
        }

        public void setCurrent_countdown(String current_countdown) {
            this.current_countdown = current_countdown;
        }

        public Object getCountdown_time() {
            return countdown_time;
        }

        public void setCountdown_time(Object countdown_time) {
            this.countdown_time = countdown_time;
        }

        public boolean isIs_nolimited_enroll() {
            return is_nolimited_enroll;
        }

        public void setIs_nolimited_enroll(boolean is_nolimited_enroll) {
            this.is_nolimited_enroll = is_nolimited_enroll;
        }

        public int getMax_enroll_count() {
            return max_enroll_count;
        }

        public void setMax_enroll_count(int max_enroll_count) {
            this.max_enroll_count = max_enroll_count;
        }

        /**
         * Follows the same "is" prefix pattern for a boolean field, which is why this getter is
         * not named getEnroll_status.
         */
        public boolean isEnroll_status() {
            return enroll_status;
        }

        public void setEnroll_status(boolean enroll_status) {
            this.enroll_status = enroll_status;
        }

        /**
         * Reads this match's own enroll_count, a separate value from the enroll_count field on the
         * outer HomeData.
         */
        public int getEnroll_count() {
            return enroll_count;
        }

        public void setEnroll_count(int enroll_count) {
            this.enroll_count = enroll_count;
        }

        public String getTotal_reward() {
            return total_reward;
        }

        public void setTotal_reward(String total_reward) {
            this.total_reward = total_reward;
        }

        public boolean isIs_player_referee() {
            return is_player_referee;
        }

        public void setIs_player_referee(boolean is_player_referee) {
            this.is_player_referee = is_player_referee;
        }

        public Object getReferee_role_rights() {
            return referee_role_rights;
        }

        public void setReferee_role_rights(Object referee_role_rights) {
            this.referee_role_rights = referee_role_rights;
        }

        public Object getStage_name() {
            return stage_name;
        }

        public void setStage_name(Object stage_name) {
            this.stage_name = stage_name;
        }

        public boolean isStage_run_status() {
            return stage_run_status;
        }

        public void setStage_run_status(boolean stage_run_status) {
            this.stage_run_status = stage_run_status;
        }

        public int getStage_no() {
            return stage_no;
        }

        public void setStage_no(int stage_no) {
            this.stage_no = stage_no;
        }

        public boolean isFrom_app() {
            return from_app;
        }

        public void setFrom_app(boolean from_app) {
            this.from_app = from_app;
        }

        public Object getSpecial_id() {
            return special_id;
        }

        public void setSpecial_id(Object special_id) {
            this.special_id = special_id;
        }

        public int getEnroll_id() {
            return enroll_id;
        }

        public void setEnroll_id(int enroll_id) {
            this.enroll_id = enroll_id;
        }

        public Object getIs_referee_msg() {
            return is_referee_msg;
        }

        public void setIs_referee_msg(Object is_referee_msg) {
            this.is_referee_msg = is_referee_msg;
        }

        public Object getAction_list() {
            return action_list;
        }

        public void setAction_list(Object action_list) {
            this.action_list = action_list;
        }

        public Object getIs_lbs_area() {
            return is_lbs_area;
        }

        public void setIs_lbs_area(Object is_lbs_area) {
            this.is_lbs_area = is_lbs_area;
        }

        public boolean isIs_team() {
            return is_team;
        }

        public void setIs_team(boolean is_team) {
            this.is_team = is_team;
        }

        public boolean isNeed_emergency_member() {
            return need_emergency_member;
        }

        public void setNeed_emergency_member(boolean need_emergency_member) {
            this.need_emergency_member = need_emergency_member;
        }

        public int getEmergency_slot() {
            return emergency_slot;
        }

        public void setEmergency_slot(int emergency_slot) {
            this.emergency_slot = emergency_slot;
        }

        public boolean isAllow_candidate_team_enroll() {
            return allow_candidate_team_enroll;
        }

        public void setAllow_candidate_team_enroll(boolean allow_candidate_team_enroll) {
            this.allow_candidate_team_enroll = allow_candidate_team_enroll;
        }

        public boolean isAllow_fix_team_enroll() {
            return allow_fix_team_enroll;
        }

        public void setAllow_fix_team_enroll(boolean allow_fix_team_enroll) {
            this.allow_fix_team_enroll = allow_fix_team_enroll;
        }

        /**
         * Returns the stored list itself, which may be null if setRole was never called.
         */
        public List<?> getRole() {
            return role;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to it show through
         * getRole().
         */
        public void setRole(List<?> role) {
            this.role = role;
        }
    }
}
