/*
 * Holds one page of news items as data.list, where each ListDTO is one item with title, author,
 * publish_time, topurl and content. The classes have getters only, so any field the reply does not
 * fill keeps its Java default of null.
 */
package com.pritavex.esports.NetWork.respond;

import java.util.List;

/**
 * One page of news items. content is the item's HTML body.
 */
public class GongLueData {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {

            private String title;
            private String author;
            private String publish_time;
            private String topurl;
            /**
             * Raw HTML markup rather than plain text, so showing it as-is displays the tags.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getPublish_time() {
                return publish_time;
            }

            public String getTopurl() {
                return topurl;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
