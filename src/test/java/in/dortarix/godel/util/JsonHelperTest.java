/*
 * Checks that JsonHelper.a turns a JSONObject into plain Java maps and lists at every depth:
 * nested objects become maps, arrays become lists, including empty and nested ones, numbers
 * compare as Integers and JSON null becomes Java null. The expected value is built from HashMap
 * and Arrays.asList, so only Map and List equality is required of the result.
 */
package in.dortarix.godel.util;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** JsonHelper: JSON objects and arrays to maps and lists, at every depth, JSON null to null; plain JUnit. */
public class JsonHelperTest {

    @Test
    public void objectsAndArraysBecomeMapsAndListsAtEveryDepth() throws Exception {
        Map<String, Object> map = JsonHelper.a(new JSONObject(
                "{\"plaza\":\"Kherki\",\"open\":true,\"fare\":{\"car\":80,\"bus\":[265,395]},\"note\":null,\"lanes\":[{\"id\":1},[],null]}"));

        Map<String, Object> fare = new HashMap<>();
        fare.put("car", 80);
        fare.put("bus", Arrays.asList(265, 395));
        Map<String, Object> expected = new HashMap<>();
        expected.put("plaza", "Kherki");
        expected.put("open", true);
        expected.put("fare", fare);
        // The null must stay as a key with a null value, since map equality also compares the key
        // sets.
        expected.put("note", null);
        expected.put("lanes", Arrays.asList(Collections.singletonMap("id", 1), Collections.emptyList(), null));
        assertEquals(expected, map);
    }
}
