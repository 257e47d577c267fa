/*
 * Same shape as the RestaurantPojo Photo, but in its own package, so its Photo_ field is the
 * nearby package's type.
 */
package com.cynerel.highwaysaathi.Zomato.model.nearby;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Photo {

    @SerializedName("photo")
    @Expose
    private Photo_ photo;

    public Photo_ getPhoto() {
        return photo;
    }

    public void setPhoto(Photo_ photo) {
        this.photo = photo;
    }

}
