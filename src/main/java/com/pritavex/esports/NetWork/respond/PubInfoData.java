/*
 * Holds one post's data: title, topic and forum identifiers, viewer flags, counters, a nested
 * author record and a list of content blocks. Like the class beside it, it is a plain mutable
 * container in which each private field is read and written through a getter and setter that pass
 * values through unchanged. Fields never set keep Java defaults: 0, false or null. The author's
 * uid, nickname and avatar exist both in AuthorBean and as separate fields on the outer class, and
 * nothing here keeps the two copies in step.
 */
package com.pritavex.esports.NetWork.respond;

import java.util.ArrayList;

public class PubInfoData {

    private String type;
    /**
     * Null until setAuthor is called, so reading its fields needs a null check first.
     */
    private AuthorBean author;
    /**
     * Identifiers here are Strings while uid is an int, so they cannot be compared directly
     * without conversion.
     */
    private String topic_id;
    private String title;
    private String create_time;
    private String lock_catalog_status;
    private int str_count;
    /**
     * The viewer flags default to false, so an unset flag reads the same as an explicit false.
     */
    private boolean is_thumbs_up;
    private boolean is_favoite;
    private boolean is_follow_user;
    /**
     * The counters default to 0, and none is kept in step with its matching flag; for example,
     * setting is_thumbs_up does not change thumbs_up_count.
     */
    private int followed_user_count;
    private int comment_count;
    private int favoite_count;
    private int thumbs_up_count;
    private int read_count;
    private boolean is_allow_edit;
    private boolean is_child_forum;
    private String forum_id;
    private String forum_name;
    private String source;
    private boolean is_allow_share;
    private String nick_name;
    private String avatar_url;
    private int uid;
    private String edit_update_time;
    /**
     * Null until setContents is called; the list order is whatever the setter was given, and
     * nothing here sorts it.
     */
    private ArrayList<ContentsBean> contents;

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getFollowed_user_count() {
        return followed_user_count;
    }

    public void setFollowed_user_count(int followed_user_count) {
        this.followed_user_count = followed_user_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEdit_update_time() {
        return edit_update_time;
    }

    public void setEdit_update_time(String edit_update_time) {
        this.edit_update_time = edit_update_time;
    }

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public String getForum_name() {
        return forum_name;
    }

    public void setForum_name(String forum_name) {
        this.forum_name = forum_name;
    }

    public boolean isIs_child_forum() {
        return is_child_forum;
    }

    public void setIs_child_forum(boolean is_child_forum) {
        this.is_child_forum = is_child_forum;
    }

    public boolean isIs_allow_edit() {
        return is_allow_edit;
    }

    public void setIs_allow_edit(boolean is_allow_edit) {
        this.is_allow_edit = is_allow_edit;
    }

    public boolean isIs_allow_share() {
        return is_allow_share;
    }

    public void setIs_allow_share(boolean is_allow_share) {
        this.is_allow_share = is_allow_share;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Reads the post-level type, a field separate from the type on each ContentsBean.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLock_catalog_status() {
        return lock_catalog_status;
    }

    public void setLock_catalog_status(String lock_catalog_status) {
        this.lock_catalog_status = lock_catalog_status;
    }

    public int getStr_count() {
        return str_count;
    }

    public void setStr_count(int str_count) {
        this.str_count = str_count;
    }

    public boolean isIs_thumbs_up() {
        return is_thumbs_up;
    }

    public void setIs_thumbs_up(boolean is_thumbs_up) {
        this.is_thumbs_up = is_thumbs_up;
    }

    public boolean isIs_favoite() {
        return is_favoite;
    }

    public void setIs_favoite(boolean is_favoite) {
        this.is_favoite = is_favoite;
    }

    public boolean isIs_follow_user() {
        return is_follow_user;
    }

    public void setIs_follow_user(boolean is_follow_user) {
        this.is_follow_user = is_follow_user;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getFavoite_count() {
        return favoite_count;
    }

    public void setFavoite_count(int favoite_count) {
        this.favoite_count = favoite_count;
    }

    public int getThumbs_up_count() {
        return thumbs_up_count;
    }

    public void setThumbs_up_count(int thumbs_up_count) {
        this.thumbs_up_count = thumbs_up_count;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this post's content
     * blocks.
     */
    public ArrayList<ContentsBean> getContents() {
        return contents;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits to that list show through
     * getContents().
     */
    public void setContents(ArrayList<ContentsBean> contents) {
        this.contents = contents;
    }

    /**
     * Declared static, so an author record can be built without a PubInfoData; level is held as a
     * String, so numeric comparison needs parsing.
     */
    public static class AuthorBean {

        private int uid;
        private String nick_name;
        private String avatar_url;
        private String title_url;
        private String level;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getTitle_url() {
            return title_url;
        }

        public void setTitle_url(String title_url) {
            this.title_url = title_url;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }

    /**
     * Apart from seq, only type and content are typed as String; every other field is Object, so
     * readers must check the runtime type and allow for null.
     */
    public static class ContentsBean {

        /**
         * A separate value from the block's position in contents; nothing here orders blocks by
         * seq, so a caller wanting seq order must sort the list itself.
         */
        private int seq;
        private String type;
        private Object tag;
        private Object title;
        private String content;
        private Object content_h5;
        private Object link_url;
        /**
         * Both dimensions are typed as Object, so they may hold a number, text or null and must be
         * converted before arithmetic such as an aspect ratio.
         */
        private Object image_height;
        private Object image_width;
        private Object img_params;
        private Object mini_content;

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getContent_h5() {
            return content_h5;
        }

        public void setContent_h5(Object content_h5) {
            this.content_h5 = content_h5;
        }

        public Object getLink_url() {
            return link_url;
        }

        public void setLink_url(Object link_url) {
            this.link_url = link_url;
        }

        public Object getImage_height() {
            return image_height;
        }

        public void setImage_height(Object image_height) {
            this.image_height = image_height;
        }

        public Object getImage_width() {
            return image_width;
        }

        public void setImage_width(Object image_width) {
            this.image_width = image_width;
        }

        public Object getMini_content() {
            return mini_content;
        }

        public void setMini_content(Object mini_content) {
            this.mini_content = mini_content;
        }

        /**
         * Returns the stored value as given; its structure is not fixed by the type and must be
         * checked before use.
         */
        public Object getImg_params() {
            return img_params;
        }

        public void setImg_params(Object img_params) {
            this.img_params = img_params;
        }
    }
}
