/*
 * Describes posts: ListBean is one post with title, description, icon_url, publish_time and a
 * nested TopicBean whose forum_avatar is the avatar of the post's forum. There are getters only,
 * so unset fields stay null.
 */
package com.pritavex.esports.NetWork.respond;

/**
 * A list of posts, each with the forum it belongs to.
 */
public class ShoppingData {

    public static class ListBean {

        private String title;
        private String description;
        private String icon_url;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        private String publish_time;
        /**
         * Null when the reply omits it, so check it before calling getForum_avatar().
         */
        private TopicBean topic;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public static class TopicBean {

            private String forum_avatar;

            public String getForum_avatar() {
                return forum_avatar;
            }
        }
    }
}
