package com.cynerel.highwaysaathi.Zomato.model.categorieModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Maps the JSON wrapper {"categories": {...}} to one Categories entry.
 */
public class Category {

    @SerializedName("categories")
    @Expose
    private Categories categories;

    public Categories getCategories() {
        return categories;
    }

}
