/*
 * Holds an account number and a phone number, both supplied through the only constructor, so there
 * is no no-argument constructor.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class SubwayPayContract {
    public String accountNumber;
    public String phoneNumber;

    public SubwayPayContract(String accountNumber, String phoneNumber) {
        this.accountNumber = accountNumber;
        this.phoneNumber = phoneNumber;
    }

}
