/*
 * Recursively turns an org.json tree into plain Java collections. Objects become HashMaps, arrays
 * become ArrayLists, JSONObject.NULL becomes null, and other values pass through unchanged. The
 * private Object overload picks the conversion by runtime type, and the public overloads call it
 * for each child.
 */
package in.dortarix.godel.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

    public static Map<String, Object> a(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap();

        Iterator keys = object.keys();
        while (keys.hasNext()) {
            String key = (String)keys.next();
            // Each value goes through the Object overload, so nested objects and arrays are
            // converted depth-first.
            map.put(key, a(object.get(key)));
        }
        return map;
    }

    public static List a(JSONArray array) throws JSONException {
        List list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            list.add(a(array.get(i)));
        }
        return list;
    }

    private static Object a(Object json) throws JSONException {
        // NULL is checked by identity first because it is neither a JSONObject nor a JSONArray.
        if (json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            return a((JSONObject) json);
        } else if (json instanceof JSONArray) {
            return a((JSONArray) json);
        }
        return json;
    }
}
