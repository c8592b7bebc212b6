/*
 * The amount is fixed when a choice is built, while the selected flag can change, so a list of
 * choices can move its mark without rebuilding entries.
 */
package com.alronor.csewallet.model;

/**
 * One top-up amount choice (in cents) and whether it is selected.
 */
public class ReChargeModel {
    private int money;
    private boolean select;

    public ReChargeModel(int money, boolean select) {
        this.money = money;
        this.select = select;
    }

    public int getMoney() {
        return money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
