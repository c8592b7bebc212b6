/*
 * run connects the channel, tries the readers in READERS in order, and closes the link at the end,
 * even after an exception. For each reader, a first select of the master file or the PSE checks
 * that the card answers. readCard then selects the reader's own application and gathers the EF15
 * fields, the balance and the transaction log into one PropertyMap, which it adds to the result. A
 * reader that cannot select its application returns GONEXT, and run moves on.
 */
package com.alronor.csewallet.nfc.reader;

import static com.alronor.csewallet.nfc.BcdUtil.toHexStringRange;

import android.nfc.tech.IsoDep;

import com.alronor.csewallet.nfc.BcdUtil;
import com.alronor.csewallet.nfc.CardType.CardField;
import com.alronor.csewallet.nfc.apdu.Apdu.ApduChannel;
import com.alronor.csewallet.nfc.apdu.Apdu.ApduResponse;
import com.alronor.csewallet.nfc.model.CardResult;
import com.alronor.csewallet.nfc.model.PropertyMap;
import com.alronor.csewallet.nfc.model.TradeRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One card reading pass over an IsoDep link. {@link #run} tries each known reader until one
 * reads the card; a reader selects its application, reads EF15, the balance and the transaction
 * log, and files them in the result under its card kind.
 */
public abstract class CardSession {
    /** PSE name "1PAY.SYS.DDF01". */
    static final byte[] SELECT_FILE_C = "1PAY.SYS.DDF01".getBytes();
    /** Master file 3F00. */
    static final byte[] SELECT_FILE_A = {0x3F, 0x00};
    /**
     * This is fourteen bytes long, so readCard sends it as a SELECT by name rather than by file
     * id.
     */
    static final byte[] DEFAULT_SELECT = SELECT_FILE_C;

    /** SFI of the e-purse transaction log, and the number of records it holds. */
    private static final int SFI_LOG = 0x18;
    private static final int MAX_LOG = 10;

    /**
     * This is the probe order. Each class needs a public no-argument constructor, because run
     * creates it with newInstance.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends CardSession>[] READERS = new Class[]{CityUnionReader.class};

    protected enum StepResult {
        /**
         * GONEXT lets run try the next reader; FINISHED stops the probe.
         */
        GONEXT, FINISHED
    }

    public static void run(IsoDep isoDep, CardResult fields) throws InstantiationException, IllegalAccessException, IOException {
        ApduChannel channel = new ApduChannel(isoDep);
        channel.reset();
        try {
            for (Class<? extends CardSession> readerClass : READERS) {
                CardSession reader = readerClass.newInstance();
                // If the first select fails, readCard is skipped; the loop stops only when a
                // reader finishes.
                if (reader.selectEitherFile(channel) && reader.readCard(channel, fields) != StepResult.GONEXT) {
                    break;
                }
            }
        } finally {
            channel.close();
        }
    }

    protected abstract Object getCardType();

    protected abstract void parseEf15(PropertyMap map, ApduResponse resp, int step, boolean isEp);

    protected byte[] getSelectCommand() {
        return DEFAULT_SELECT;
    }

    private boolean selectEitherFile(ApduChannel channel) throws IOException {
        return channel.select(SELECT_FILE_A).isSuccess() || channel.transmit(SELECT_FILE_C).isSuccess();
    }

    protected StepResult readCard(ApduChannel channel, CardResult fields) throws IOException {
        byte[] sel = getSelectCommand();
        // A two-byte command is a file id; anything longer is an application name.
        ApduResponse resp = sel.length == 2 ? channel.select(sel) : channel.transmit(sel);
        if (!resp.isSuccess()) {
            return StepResult.GONEXT;
        }
        PropertyMap map = new PropertyMap();
        // Reads EF15 with READ BINARY on SFI 0x15 and parses it as the e-purse, at step 0.
        parseEf15(map, channel.readRecord(0x15), 0, true);
        parseBalance(map, channel.readBinary(0, true));
        ArrayList<TradeRecord> log = readLog(channel);
        if (!log.isEmpty()) {
            map.setValue(CardField.FORMAT_LOG, log);
        }
        // set after parseEf15, which decides the card kind
        map.setValue(CardField.ID, getCardType());
        fields.addResult(map);
        return StepResult.FINISHED;
    }

    /** Stores the sum of the balances as yuan text, e.g. 00 00 04 D2 gives "12.34". */
    protected void parseBalance(PropertyMap map, ApduResponse... responses) {
        long cents = 0;
        boolean any = false;
        for (ApduResponse resp : responses) {
            if (resp != null && resp.isSuccess() && resp.getLength() >= 4) {
                // The mask keeps the low 32 bits as unsigned, so a balance with its top bit set is
                // not read as negative.
                cents += BcdUtil.bytesToIntBE(resp.getData(), 0, 4) & 0xFFFFFFFFL;
                any = true;
            }
        }
        if (any) {
            // Locale.US keeps a point as the decimal sign whatever the device language; when no
            // reply succeeded, no balance is stored.
            map.setValue(CardField.BALANCE, String.format(Locale.US, "%.2f", cents / 100.0));
        }
    }

    /**
     * Log records (23 bytes): trade no 0-1, overdraft 2-4, amount 5-8, type 9, terminal 10-15,
     * date 16-19, time 20-22. Type 02 is a load (shown with "+").
     */
    private ArrayList<TradeRecord> readLog(ApduChannel channel) throws IOException {
        ArrayList<TradeRecord> records = new ArrayList<>();
        // Records 1 to 10 are read in order, and reading stops at the first failing or short
        // reply.
        for (int i = 1; i <= MAX_LOG; i++) {
            ApduResponse resp = channel.readLogRecord(SFI_LOG, i);
            if (!resp.isSuccess() || resp.getLength() < 23) {
                break;
            }
            byte[] r = resp.getData();
            long cents = BcdUtil.bytesToIntBE(r, 5, 4) & 0xFFFFFFFFL;
            // A zero-amount record is skipped but does not end the loop.
            if (cents == 0) {
                continue;
            }
            TradeRecord record = new TradeRecord();
            record.setType(r[9] & 0xFF);
            record.setTitle(toHexStringRange(r, 10, 6));
            String d = toHexStringRange(r, 16, 7);
            // The 7 date and time bytes give 14 hex digits, split 4-2-2 for the date and 2:2:2 for
            // the time.
            record.setSubtitle(String.format("%s-%s-%s %s:%s:%s", d.substring(0, 4), d.substring(4, 6),
                    d.substring(6, 8), d.substring(8, 10), d.substring(10, 12), d.substring(12, 14)));
            // Amount bytes 00 00 01 F4 are 500 cents, shown as "+5.00" for a load (type 02) and
            // "-5.00" otherwise.
            record.setMoney(String.format(Locale.US, "%s%.2f", r[9] == 0x02 ? "+" : "-", cents / 100.0));
            records.add(record);
        }
        return records;
    }
}
