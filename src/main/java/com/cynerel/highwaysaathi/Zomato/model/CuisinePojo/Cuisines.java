package com.cynerel.highwaysaathi.Zomato.model.CuisinePojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps the cuisines reply {"cuisines": [{"cuisine": {...}}, ...]}.
 */
public class Cuisines {

    @SerializedName("cuisines")
    @Expose
    private List<Cuisine> cuisines = null;

    public List<Cuisine> getCuisines() {
        return cuisines;
    }

}
