package com.cynerel.highwaysaathi.Zomato.model.nearby;

/**
 * The "photo" object of a nearby restaurant; no field of it is read.
 */
public class Photo_ {

}
