package com.cynerel.highwaysaathi.Zomato.model.nearby;

/**
 * Reply of the nearby-restaurants request; no field of it is read.
 */
public class NearbyPojo {

}
