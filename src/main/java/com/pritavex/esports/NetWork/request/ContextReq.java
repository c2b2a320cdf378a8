package com.pritavex.esports.NetWork.request;

/**
 * A text part of a topic. The part's content field is itself a JSON string such as
 * {"text":"..."}, which is parsed into this class.
 */
public class ContextReq {

    private String text;

    public String getText() {
        return text;
    }
}
