package com.cynerel.highwaysaathi.Zomato.model.CollectionPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps the collections reply {"collections": [{"collection": {...}}, ...]}.
 */
public class Collection {

    @SerializedName("collections")
    @Expose
    private List<Collection_Array> collections = null;

    public List<Collection_Array> getCollections() {
        return collections;
    }

}
