/*
 * One category, with an id and a name, bound to its JSON keys by Gson.
 */
package com.cynerel.highwaysaathi.Zomato.model.categorieModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Categories {

    /**
     * A boxed Integer, so a missing id reads back as null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
