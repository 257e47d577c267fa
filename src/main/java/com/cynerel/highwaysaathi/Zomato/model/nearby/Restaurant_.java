package com.cynerel.highwaysaathi.Zomato.model.nearby;

/**
 * A nearby restaurant entry; no field of it is read.
 */
public class Restaurant_ {

}
