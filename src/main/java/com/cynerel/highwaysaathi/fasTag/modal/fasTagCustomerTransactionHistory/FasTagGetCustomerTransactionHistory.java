package com.cynerel.highwaysaathi.fasTag.modal.fasTagCustomerTransactionHistory;

/**
 * Reply of the customer transaction history request; no field of it is read.
 */
public class FasTagGetCustomerTransactionHistory {

}
