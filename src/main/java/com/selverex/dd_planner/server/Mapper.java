/*
 * Holds one lazily built Jackson ObjectMapper for the whole app and wraps it in helpers that turn
 * objects into JSON strings and back. The mapper ignores JSON properties that the target class
 * lacks. The non-throwing helpers print the error and return null, so their callers must check for
 * null.
 */
package com.selverex.dd_planner.server;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public final class Mapper {

    private static ObjectMapper MAPPER; // Shared object mapper

    /**
     * Synchronized so that concurrent first calls build only one mapper.
     */
    public static synchronized ObjectMapper get() {
        if (MAPPER == null) {
            MAPPER = new ObjectMapper();
            MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }

        return MAPPER;
    }

    public static String string(Object obj) {
        try {
            return get().writeValueAsString(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lets parse failures propagate, so a caller such as a network request can turn them into its
     * own error type.
     */
    public static <T> T objectOrThrow(String json, Class<T> clazz) throws JsonParseException, JsonMappingException, IOException {
        return get().readValue(json, clazz);
    }

    /**
     * Same as objectOrThrow, except that any failure yields null.
     */
    public static <T> T object(String json, Class<T> clazz) {
        try {
            return objectOrThrow(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
