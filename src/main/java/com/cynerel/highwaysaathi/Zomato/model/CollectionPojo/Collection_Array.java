/*
 * Wraps one collection element: Gson fills the nested Collection_ArrayData from the JSON key
 * "collection", and the getter and setter pass it through unchanged.
 */
package com.cynerel.highwaysaathi.Zomato.model.CollectionPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Collection_Array {

    @SerializedName("collection")
    @Expose
    private Collection_ArrayData collection;

    public Collection_ArrayData getCollection() {
        return collection;
    }

    public void setCollection(Collection_ArrayData collection) {
        this.collection = collection;
    }

}
