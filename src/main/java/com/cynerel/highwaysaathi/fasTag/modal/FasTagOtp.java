package com.cynerel.highwaysaathi.fasTag.modal;

/**
 * Reply of the FASTag OTP request; no field of it is read.
 */
public class FasTagOtp {

}
