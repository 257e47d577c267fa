package com.cynerel.highwaysaathi.Zomato.classes;

import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.Zomato.adapter.ReviewListAdapter;
import com.cynerel.highwaysaathi.Zomato.model.RatingModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists the reviews of the restaurant whose id comes in the extra "res_id".
 */
public class ReviewList extends BaseActivity {
    String user_key = "YOUR_ZOMATO_API_KEY";
    ListView listView;
    ReviewListAdapter reviewListAdapter;

    public ReviewList() {
        super(55);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_list);
        listView = (ListView) findViewById(R.id.review_listview);
        reviewListAdapter = new ReviewListAdapter(this, new ArrayList<RatingModel>());
        listView.setAdapter(reviewListAdapter);
        reviews(getIntent().getStringExtra("res_id"));
    }

    private void reviews(String res_id) {
        showProgressDialog("Please Wait...");
        String url = "https://developers.zomato.com/api/v2.1/reviews?res_id=" + res_id;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgressDialog();
                ArrayList<RatingModel> ratingModelArrayList = new ArrayList<>();
                JSONArray user_reviews = response.optJSONArray("user_reviews");
                for (int i = 0; user_reviews != null && i < user_reviews.length(); i++) {
                    JSONObject review = user_reviews.optJSONObject(i).optJSONObject("review");
                    RatingModel ratingModel = new RatingModel();
                    ratingModel.setRating(review.optString("rating"));
                    ratingModel.setTotal_review(response.optString("reviews_count"));
                    ratingModel.setRating_color(review.optString("rating_color"));
                    ratingModel.setReview_text(review.optString("review_text"));
                    ratingModel.setReview_time_friendly(review.optString("review_time_friendly"));
                    ratingModelArrayList.add(ratingModel);
                }
                // The empty text shows only once the answer has come.
                listView.setEmptyView(findViewById(R.id.review_empty));
                reviewListAdapter.updatefunction(ratingModelArrayList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                networkfailurepopup();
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
}
