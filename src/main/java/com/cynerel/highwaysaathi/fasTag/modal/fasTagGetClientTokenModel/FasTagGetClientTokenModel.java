package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetClientTokenModel;

/**
 * Reply of the FASTag client token request; no field of it is read.
 */
public class FasTagGetClientTokenModel {

}
