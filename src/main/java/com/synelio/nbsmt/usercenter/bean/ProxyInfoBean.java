/*
 * Holds six values, all Strings, filled by the all-field constructor or by setters, and renders
 * them as text through toString.
 */
package com.synelio.nbsmt.usercenter.bean;

public class ProxyInfoBean {
    private String status; //是否缴纳保证金 0 未缴纳 1缴纳
    private String kRate; //基础服务费率（旧）
    private String aRate; //基础服务费率（新）
    private String tdb;//阶梯佣金
    private String amount; //应缴保证金 红利账户
    private String commission;//个人累计返现

    public ProxyInfoBean() {
    }

    /**
     * Arguments are positional and all of type String, in the order status, kRate, aRate, tdb,
     * amount, commission, so swapping two still compiles without error.
     */
    public ProxyInfoBean(String status, String kRate, String aRate, String tdb, String amount, String commission) {
        this.status = status;
        this.kRate = kRate;
        this.aRate = aRate;
        this.tdb = tdb;
        this.amount = amount;
        this.commission = commission;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The accessor names keep the field spelling exactly, with a lower-case k or a right after get
     * and set.
     */
    public String getkRate() {
        return kRate;
    }

    public void setkRate(String kRate) {
        this.kRate = kRate;
    }

    public String getaRate() {
        return aRate;
    }

    public void setaRate(String aRate) {
        this.aRate = aRate;
    }

    public String getTdb() {
        return tdb;
    }

    public void setTdb(String tdb) {
        this.tdb = tdb;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null'; status null yields
        // status='null', which looks like a literal string in the output.
        return "ProxyInfoBean{" +
                "status='" + status + '\'' +
                ", kRate='" + kRate + '\'' +
                ", aRate='" + aRate + '\'' +
                ", tdb='" + tdb + '\'' +
                ", amount='" + amount + '\'' +
                ", commission='" + commission + '\'' +
                '}';
    }
}
