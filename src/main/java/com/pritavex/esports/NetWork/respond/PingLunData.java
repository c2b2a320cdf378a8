/*
 * Holds one page of comments on a topic as reply_list, where each ReplyListBean carries seq, the
 * author's nick name and avatar, the text and create_time. There are getters only, so a missing
 * list stays null and must be checked before iterating.
 */
package com.pritavex.esports.NetWork.respond;

import java.util.ArrayList;

/**
 * One page of a topic's comments. seq is the floor number of a comment.
 */
public class PingLunData {

    private ArrayList<ReplyListBean> reply_list;

    public ArrayList<ReplyListBean> getReply_list() {
        return reply_list;
    }

    public static class ReplyListBean {

        /**
         * An int, so a reply that omits seq reads as 0.
         */
        private int seq;
        private String root_nick_name;
        private String avatar_url;
        private String content;
        /**
         * Kept as the reply's text, not parsed into a time here.
         */
        private String create_time;

        public int getSeq() {
            return seq;
        }

        public String getRoot_nick_name() {
            return root_nick_name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
