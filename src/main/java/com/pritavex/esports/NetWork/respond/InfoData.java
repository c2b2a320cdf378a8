package com.pritavex.esports.NetWork.respond;

import java.util.List;

/**
 * The detail of one article. code 20001 means the article was not found, and data is then empty.
 */
public class InfoData {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * content holds the article's HTML paragraphs in order.
     */
    public static class DataBean {

        private String title;
        private String created_date;
        private String source;
        private List<String> content;
        private List<ImgBean> img;

        public String getTitle() {
            return title;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getSource() {
            return source;
        }

        public List<String> getContent() {
            return content;
        }

        public List<ImgBean> getImg() {
            return img;
        }

        public static class ImgBean {

            private String src;

            public String getSrc() {
                return src;
            }
        }
    }
}
