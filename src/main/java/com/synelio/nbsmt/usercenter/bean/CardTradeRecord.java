/*
 * Holds one trade record as nine String fields, copied verbatim from the constructor or the
 * setters. The class does no parsing, so every value, including any numeric-looking one, stays as
 * text and must be parsed by the caller before arithmetic or sorting.
 */
package com.synelio.nbsmt.usercenter.bean;

public class CardTradeRecord{
    private String flag ;
    private String kh ;
    private String jyrq ;
    private String jysj ;
    private String jyje ;
    /**
     * biz_id keeps its underscore in getBiz_id and setBiz_id, so any lookup by property name must
     * use biz_id.
     */
    private String biz_id ;
    private String deptno ;
    private String cflag ;
    private String jyqd ;

    public CardTradeRecord() {

    }

    /**
     * Arguments are positional and all of type String, so the compiler cannot catch two swapped
     * values; pass them in declared field order, from flag first to jyqd last.
     */
    public CardTradeRecord(String flag, String kh, String jyrq, String jysj, String jyje, String biz_id, String deptno, String cflag, String jyqd) {
        this.flag = flag;
        this.kh = kh;
        this.jyrq = jyrq;
        this.jysj = jysj;
        this.jyje = jyje;
        this.biz_id = biz_id;
        this.deptno = deptno;
        this.cflag = cflag;
        this.jyqd = jyqd;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getKh() {
        return kh;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public String getJyrq() {
        return jyrq;
    }

    public void setJyrq(String jyrq) {
        this.jyrq = jyrq;
    }

    public String getJysj() {
        return jysj;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public String getJyje() {
        return jyje;
    }

    public void setJyje(String jyje) {
        this.jyje = jyje;
    }

    public String getBiz_id() {
        return biz_id;
    }

    public void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }

    public String getDeptno() {
        return deptno;
    }

    public void setDeptno(String deptno) {
        this.deptno = deptno;
    }

    public String getCflag() {
        return cflag;
    }

    public void setCflag(String cflag) {
        this.cflag = cflag;
    }

    public String getJyqd() {
        return jyqd;
    }

    public void setJyqd(String jyqd) {
        this.jyqd = jyqd;
    }
}
