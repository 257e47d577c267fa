/*
 * Callback contract through which a caller receives a list of recharge vehicle models once it has
 * been fetched.
 */
package com.cynerel.highwaysaathi.fasTag.fastagInterface;

import com.cynerel.highwaysaathi.fasTag.modal.fasTagICICRechargeInitiateModal.FasTagRechargeVehicleModal;

import java.util.ArrayList;

public interface FasTagAllRechargeVehicleDetailsInterface {
    void fetchAllVehicleList(ArrayList<FasTagRechargeVehicleModal> list);
}
