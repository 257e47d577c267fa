/*
 * Top level of the categories reply, read by Gson.
 */
package com.cynerel.highwaysaathi.Zomato.model.categorieModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps the categories reply {"categories": [{"categories": {...}}, ...]}.
 */
public class Example {

    /**
     * Each element wraps one Categories object. The list is null when the key is absent.
     */
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    public List<Category> getCategories() {
        return categories;
    }

}
