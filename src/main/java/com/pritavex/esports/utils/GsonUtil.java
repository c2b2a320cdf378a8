package com.pritavex.esports.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a server's reply body; one that is not the JSON of that type gives null, as an empty one does.
 */
public class GsonUtil {

    public static <T> T fromJson(Gson gson, String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
