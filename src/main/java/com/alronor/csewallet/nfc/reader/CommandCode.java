/*
 * Each constant fixes one command's header bytes and Le, which exchange copies into the APDU it
 * builds.
 */
package com.alronor.csewallet.nfc.reader;

/**
 * Header (CLA INS P1 P2) and expected response length of the e-purse commands sent through
 * ApduChannel.exchange.
 */
public enum CommandCode {
    /** INITIALIZE FOR LOAD of the e-purse. */
    PRECHARGE(0x80, 0x50, 0x00, 0x02, 0x10);

    public final int cla;
    public final int ins;
    public final int p1;
    public final int p2;
    /**
     * This is an Integer so that null can mean no Le byte, which command then leaves out;
     * PRECHARGE expects 0x10, that is 16 bytes.
     */
    public final Integer le;

    CommandCode(int cla, int ins, int p1, int p2, Integer le) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.le = le;
    }
}
