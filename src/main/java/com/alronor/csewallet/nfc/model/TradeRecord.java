/*
 * Plain serializable holder for one trade row. NfcRecordAdapter shows the subtitle and money and
 * picks the row's label and colour from whether money begins with "+", so money needs its sign,
 * e.g. "+20.00".
 */
package com.alronor.csewallet.nfc.model;

import java.io.Serializable;

public class TradeRecord implements Serializable {

    private String subtitle;
    private String title;
    private int type;
    private String money;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

}
