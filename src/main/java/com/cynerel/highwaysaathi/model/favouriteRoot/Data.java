/*
 * Gson element type for the data list in FavouriteRootGetData, mapping the keys Id, SourceName and
 * DestinationName onto read-only fields.
 */
package com.cynerel.highwaysaathi.model.favouriteRoot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved favourite route; Id is the key that deleteFavRoot takes.
 */
public class Data {

    /**
     * Boxed Integer, so a missing Id stays null, and unboxing it to int would throw
     * NullPointerException.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;

    @SerializedName("SourceName")
    @Expose
    private String sourceName;

    @SerializedName("DestinationName")
    @Expose
    private String destinationName;

    public Integer getId() {
        return id;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getDestinationName() {
        return destinationName;
    }
}
