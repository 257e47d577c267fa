package com.cynerel.highwaysaathi.fasTag.modal.fastagwalletlist;

/**
 * Reply of the FASTag payment gateway list; no field of it is read.
 */
public class FasTagWalletList {

}
