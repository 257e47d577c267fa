package com.cynerel.highwaysaathi.Zomato.classes;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows today's menus of the restaurant whose id comes in the extra "res_id": each menu's name,
 * then its dishes with their prices.
 */
public class DailyMenu extends BaseActivity {
    String user_key = "YOUR_ZOMATO_API_KEY";
    ListView listView;

    public DailyMenu() {
        super(54);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_menu);
        listView = (ListView) findViewById(R.id.menu_listview);
        dailyMenu(getIntent().getStringExtra("res_id"));
    }

    private void dailyMenu(String res_id) {
        showProgressDialog("Please Wait...");
        String url = "https://developers.zomato.com/api/v2.1/dailymenu?res_id=" + res_id;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgressDialog();
                ArrayList<String> lines = new ArrayList<>();
                JSONArray daily_menus = response.optJSONArray("daily_menus");
                for (int i = 0; daily_menus != null && i < daily_menus.length(); i++) {
                    JSONObject menu = daily_menus.optJSONObject(i).optJSONObject("daily_menu");
                    lines.add(menu.optString("name"));
                    JSONArray dishes = menu.optJSONArray("dishes");
                    for (int j = 0; dishes != null && j < dishes.length(); j++) {
                        JSONObject dish = dishes.optJSONObject(j).optJSONObject("dish");
                        lines.add(dish.optString("name") + "  " + dish.optString("price"));
                    }
                }
                showMenu(lines);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // An answer without a menu comes as an error status; only a failed request is a
                // network failure.
                if (error.networkResponse == null) {
                    networkfailurepopup();
                } else {
                    showMenu(new ArrayList<String>());
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("user-key", user_key);
                return headers;
            }
        };
        App.getInstance().getRequestQueue().add(request);
    }

    private void showMenu(ArrayList<String> lines) {
        listView.setEmptyView(findViewById(R.id.menu_empty));
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));
    }
}
