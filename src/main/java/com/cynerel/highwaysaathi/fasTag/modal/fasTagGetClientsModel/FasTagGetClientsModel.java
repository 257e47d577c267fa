package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetClientsModel;

/**
 * Reply of the FASTag clients (issuer banks) request; no field of it is read.
 */
public class FasTagGetClientsModel {

}
