/*
 * Serializable data holder for one record with eight fields, each bound by @JsonKey to a JSON key
 * that matches its field name. Every field is a String except the Integer id. The accessors only
 * get and set, with no checks, conversion or derived values.
 */
package com.alronor.csewallet.model;

import com.json.binding.annotation.JsonKey;

import java.io.Serializable;

public class KQRecordModel implements Serializable {
    /**
     * Boxed Integer rather than int, so an instance can hold no id at all (null).
     */
    @JsonKey(name="id")private Integer id;
    @JsonKey(name="cardno")private String cardno;//卡序列号
    @JsonKey(name="tac")private String tac;//校验码
    @JsonKey(name="termno")private String termno;//终端号
    /**
     * Kept as a raw string; no date parsing or format check happens here.
     */
    @JsonKey(name="tradedatetime")private String tradedatetime;
    @JsonKey(name="tradeno")private String tradeno;//卡上顺序号
    @JsonKey(name="sequence")private String sequence;
    @JsonKey(name="ctype")private String ctype;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getTac() {
        return tac;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    public String getTermno() {
        return termno;
    }

    public void setTermno(String termno) {
        this.termno = termno;
    }

    public String getTradedatetime() {
        return tradedatetime;
    }

    public void setTradedatetime(String tradedatetime) {
        this.tradedatetime = tradedatetime;
    }

    public String getTradeno() {
        return tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }
}
