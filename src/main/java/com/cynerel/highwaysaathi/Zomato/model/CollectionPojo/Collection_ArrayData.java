package com.cynerel.highwaysaathi.Zomato.model.CollectionPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Collection_ArrayData {

    @SerializedName("collection_id")
    @Expose
    private Integer collectionId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getCollectionId() {
        return collectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

}
