package com.cynerel.highwaysaathi.Zomato.classes;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.cynerel.highwaysaathi.VksApplication;

/**
 * One Volley queue and image loader for the restaurant screens, with an in-memory cache of the
 * last 50 pictures.
 */
public class App {

    private static App mInstance;
    private final RequestQueue requestQueue;
    private final ImageLoader mImageLoader;

    private App() {
        requestQueue = Volley.newRequestQueue(VksApplication.getInstance());
        mImageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(50);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public static synchronized App getInstance() {
        if (mInstance == null) {
            mInstance = new App();
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
