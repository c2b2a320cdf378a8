/*
 * Holds the detail of one competition as flat fields plus three nested parts: game gives the
 * game's name, referee_list gives the referees with avatar_url, qq and nick_name, and
 * custom_property_list gives the titled text sections. There are getters only, so an object or
 * list the reply leaves out stays null and create_time stays 0.
 */
package com.pritavex.esports.NetWork.respond;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail of one competition: its game, referees, described properties and a background image.
 */
public class HomeDataInfo {

    private String name;
    private String address;
    private String bg_url;
    /**
     * Unix seconds.
     */
    private long create_time;
    private GameBean game;
    /**
     * Declared as ArrayList, so code that needs an ArrayList can use the getter's result without
     * converting it; the order is the reply's order.
     */
    private ArrayList<RefereeListBean> referee_list;
    private List<CustomPropertyListBean> custom_property_list;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getBg_url() {
        return bg_url;
    }

    public long getCreate_time() {
        return create_time;
    }

    public GameBean getGame() {
        return game;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public ArrayList<RefereeListBean> getReferee_list() {
        return referee_list;
    }

    public List<CustomPropertyListBean> getCustom_property_list() {
        return custom_property_list;
    }

    public static class GameBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class RefereeListBean {

        private String avatar_url;
        private String qq;
        private String nick_name;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getQq() {
            return qq;
        }

        public String getNick_name() {
            return nick_name;
        }
    }

    /**
     * A titled paragraph, such as the rules or the prizes.
     */
    public static class CustomPropertyListBean {

        /**
         * Each bean is one section, title being its heading and content its text, kept in reply
         * order.
         */
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
