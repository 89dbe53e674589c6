/*
 * Pairs a numeric id with one PayCell, both set once by the constructor.
 */
package com.synelio.nbsmt.core.businessmodules.subway.entity;

public class BankCellData {

    public int id;
    public PayCell payCell;

    public BankCellData(int id, PayCell payCell){
        this.id = id;
        this.payCell = payCell;
    }
}
