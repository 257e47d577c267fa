package com.cynerel.highwaysaathi.fasTag.modal.fasTagICICRechargeInitiateModal;

/**
 * One vehicle of a recharge list; no field of it is read.
 */
public class FasTagRechargeVehicleModal {

}
