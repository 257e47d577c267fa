package com.cynerel.highwaysaathi.fasTag.modal.amazonfastagresponse;

/**
 * The "Data" block of an Amazon Pay FASTag response; no field of it is read.
 */
public class Data {

}
