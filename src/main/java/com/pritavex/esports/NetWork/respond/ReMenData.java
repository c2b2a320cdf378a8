/*
 * Holds a batch of forum topics as topics, where each TopicsBean carries id, title, the author's
 * nick name and avatar, forum_name, thumbs-up and comment counts, and its pictures, each giving a
 * link_url. There are getters only, so an unset object stays null and an unset count stays 0.
 */
package com.pritavex.esports.NetWork.respond;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of forum topics, either recommended ones or one page of a forum.
 */
public class ReMenData {

    private ArrayList<TopicsBean> topics;

    public ArrayList<TopicsBean> getTopics() {
        return topics;
    }

    public static class TopicsBean {

        /**
         * The id is a String, so compare ids with equals, not ==.
         */
        private String id;
        private String title;
        private String nick_name;
        private String avatar_url;
        private String forum_name;
        /**
         * Both counts are ints and read 0 when the reply omits them.
         */
        private int thumbs_up_count;
        private int comment_count;
        /**
         * Null when the reply omits it; each PicturesBean is one image given only by its link_url,
         * in reply order.
         */
        private List<PicturesBean> pictures;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getForum_name() {
            return forum_name;
        }

        public int getThumbs_up_count() {
            return thumbs_up_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public static class PicturesBean {

            private String link_url;

            public String getLink_url() {
                return link_url;
            }
        }
    }
}
