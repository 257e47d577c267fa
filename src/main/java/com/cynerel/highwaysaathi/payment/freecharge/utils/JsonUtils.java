/*
 * Turns an object into a JSON string with Jackson, leaving out empty values and writing properties
 * in alphabetical order so the same data gives the same text.
 */
package com.cynerel.highwaysaathi.payment.freecharge.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.logging.Logger;

public class JsonUtils {
    public static final Logger log = Logger.getLogger(JsonUtils.class.getName());
    /**
     * A null obj returns null. A failure is logged at info level and rethrown wrapped in a plain
     * Exception.
     */
    public static String serialize(Object obj) throws Exception {
        String json = null;
        if (obj != null) {
            // A new mapper is built on each call, so a change to its settings here does not reach
            // other callers.
            ObjectMapper mapper = new ObjectMapper();
            // NON_EMPTY leaves out null fields, as well as empty strings and empty collections.
            mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
            mapper.configure(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY, true);
            try {
                json = mapper.writeValueAsString(obj);
            } catch (Exception e) {
                log.info("Exception in serializing object : " + e.getMessage());
                throw new Exception(e);
            }
        }
        return json;
    }
}
