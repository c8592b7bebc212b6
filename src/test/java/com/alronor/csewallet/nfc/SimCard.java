/*
 * Acts as a contactless card for Robolectric tests: tapOn puts one card into the shared inField
 * slot and hands the screen a mock IsoDep tag, and the Field shadow routes every transceive to
 * that card's answer. answer runs any one-shot hook and any fixed refusal first, then dispatches
 * on the INS byte. It reads files, log records and the balance, or runs the two-step load, where
 * initializeForLoad must come before creditForLoad. Balance, counters, log and the pending load
 * live on the instance; trade and a successful credit are the only changes to balance and log.
 */
package com.alronor.csewallet.nfc;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import stubserver.Csnfc;
import stubserver.StubServer;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * A city card for the tests, the device the phone reads. Its files (EF05 with the card types and
 * CPU flag, EF15 with issuer, city, serial and dates), its e-purse balance and its log answer the
 * APDUs the app sends, through its shadow of IsoDep ({@link Field}; tests name it in @Config). It
 * takes a load only with the MAC2 that the issuer's host computes from its MAC1 inputs, under the
 * key the issuer gave it, and answers the TAC. The phone's field holds one card at a time.
 */
public final class SimCard {

    /**
     * The card in the field, or null. It is volatile, so a tapOn or takeAway on one thread is seen
     * by transceive on another.
     */
    private static volatile SimCard inField;
    /** The city union application the card holds. */
    private static final byte[] AID = {(byte) 0xA0, 0, 0, 0, 0x03, (byte) 0x86, (byte) 0x98, 0x07, 0x01};

    final String serial;
    private final String key;
    int balance;
    /**
     * Numbers for the next load and the next ride. Each starts at 1 and grows by one per logged
     * trade of its kind.
     */
    private int onlineSerial = 1;
    private int offlineSerial = 1;
    /** Log records, newest first. */
    final LinkedList<byte[]> log = new LinkedList<byte[]>();
    /**
     * Maps an INS to a status word. Entries are never removed, so every later command with that
     * INS gets the refusal, and a second refuse for the same INS replaces the first.
     */
    private final Map<Integer, Integer> refusals = new HashMap<Integer, Integer>();
    /**
     * Maps an INS to a hook that answer removes before running it, so it fires for one command
     * only.
     */
    private final Map<Integer, Runnable> before = new HashMap<Integer, Runnable>();
    /**
     * Amount bytes of the load opened by initializeForLoad, or null when none is pending;
     * creditForLoad answers 6985 while it is null.
     */
    private byte[] loadAmount;
    private String rand;

    /** A card the issuer knows (its key comes from the issuer's records), holding balance fen. */
    public SimCard(StubServer issuer, String serial, int balance) {
        this.serial = serial;
        // The key is looked up from the issuer's records for this serial, so the card's MACs match
        // those the issuer's host computes.
        this.key = issuer.csnfc.key(serial);
        this.balance = balance;
    }

    /** A past trade in the card's log: a load (fen &gt; 0) or a ride (fen &lt; 0). */
    public SimCard trade(int fen) {
        balance += fen;
        // A positive amount is numbered from the online counter with type 02; anything else, zero
        // included, is numbered from the offline counter with type 06, and the record stores the
        // absolute amount. Example: trade(-200) on 5000 leaves 4800 and logs offline serial 1,
        // amount 200, type 06 at the head of the log.
        log.addFirst(record(fen > 0 ? onlineSerial++ : offlineSerial++, Math.abs(fen), fen > 0 ? 0x02 : 0x06,
                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())));
        return this;
    }

    /** The card answers this status word to every command with that INS. */
    public SimCard refuse(int ins, int sw) {
        refusals.put(ins, sw);
        return this;
    }

    /** Runs once when the card receives the next command with that INS, before it answers. */
    public SimCard before(int ins, Runnable action) {
        before.put(ins, action);
        return this;
    }

    /** The card leaves the phone's field. */
    public static void takeAway() {
        inField = null;
    }

    /**
     * Holds the card to the phone while the screen is in front: the phone hands the tag to the
     * screen through the foreground dispatch it enabled.
     */
    public void tapOn(ActivityController<? extends Activity> screen) throws Exception {
        inField = this;
        ShadowNfcAdapter adapter = shadowOf(NfcAdapter.getDefaultAdapter(screen.get()));
        assertSame("the screen listens for no card", screen.get(), adapter.getEnabledActivity());
        // Tag's factory method is hidden, so it is reached by reflection, building a tag with a
        // fixed id that reports IsoDep alone. The empty Bundle is the extras for that one
        // technology.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{0x04, 0x5A, 0x10, (byte) 0xC3}),
                ClassParameter.from(int[].class, new int[]{3 /* TagTechnology.ISO_DEP */}),
                ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle()}),
                ClassParameter.from(long.class, 1L));
        // The pending intent is fired with the tag as a fill-in extra, and the activity intent it
        // starts is then delivered to the running screen as a new intent.
        adapter.getIntent().send(screen.get(), 0, new Intent().putExtra(NfcAdapter.EXTRA_TAG, tag));
        screen.newIntent(shadowOf(screen.get()).getNextStartedActivity());
    }

    synchronized byte[] answer(byte[] apdu) throws IOException {
        int ins = apdu[1] & 0xFF;
        // The hook runs before the field check, so a hook that calls takeAway makes this very
        // command fail as a lost tag.
        Runnable action = before.remove(ins);
        if (action != null) {
            action.run();
        }
        if (inField != this) {
            throw new TagLostException("Tag was lost.");
        }
        if (refusals.containsKey(ins)) {
            return sw(refusals.get(ins));
        }
        // Lc at byte 4 gives the data length after the 5-byte header. An APDU of five bytes or
        // fewer has no data, and an Lc past the end is padded with zeros.
        byte[] data = apdu.length > 5 ? Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF)) : new byte[0];
        switch (ins) {
            case 0xA4:
                boolean byName = apdu[2] == 0x04;
                return Arrays.equals(data, byName ? AID : new byte[]{0x3F, 0x00}) ? sw(0x9000) : sw(0x6A82);
            case 0xB0:
                // The low five bits of P1 are the short file id, so P1 95 reads EF15 and P1 85
                // reads EF05.
                int sfi = apdu[2] & 0x1F;
                return sfi == 0x05 ? ok(ef05()) : sfi == 0x15 ? ok(ef15()) : sw(0x6A82);
            case 0xB2:
                // P1 is a 1-based record number and P2 >> 3 must be 0x18, so P2 C4 with P1 1 reads
                // the newest record. An index past the log gives 6A83.
                int index = apdu[2] & 0xFF;
                return (apdu[3] & 0xFF) >> 3 == 0x18 && index >= 1 && index <= log.size() ? ok(log.get(index - 1)) : sw(0x6A83);
            case 0x5C:
                return ok(ByteBuffer.allocate(4).putInt(balance).array());
            case 0x20:
                return Arrays.equals(data, new byte[]{0x12, 0x34, 0x56}) ? sw(0x9000) : sw(0x63C2);
            case 0x50:
                return initializeForLoad(data);
            case 0x52:
                return creditForLoad(data);
            default:
                return sw(0x6D00);
        }
    }

    /** Key index 1, amount 4, terminal 6 → old balance 4, online serial 2, key version, algorithm, random 4, MAC1 4. */
    private byte[] initializeForLoad(byte[] data) {
        loadAmount = Arrays.copyOfRange(data, 1, 5);
        byte[] random = new byte[4];
        new SecureRandom().nextBytes(random);
        rand = hex(random);
        // MAC1 covers the random, the online serial as 4 hex digits, the balance as 8 and the
        // amount; with serial 1 and 5000 fen it takes 0001 and 00001388.
        String mac1 = Csnfc.mac(key, "MAC1", rand, String.format("%04X", onlineSerial), String.format("%08X", balance), hex(loadAmount));
        return ok(ByteBuffer.allocate(16).putInt(balance).putShort((short) onlineSerial).put((byte) 1).put((byte) 0)
                .put(random).put(unhex(mac1)).array());
    }

    /** Date 4, time 3, MAC2 4 → TAC 4, when MAC2 is the host's for the load initialised. */
    private byte[] creditForLoad(byte[] data) {
        if (loadAmount == null) {
            return sw(0x6985);
        }
        String amount = hex(loadAmount);
        String date = hex(Arrays.copyOfRange(data, 0, 4));
        String time = hex(Arrays.copyOfRange(data, 4, 7));
        String serialHex = String.format("%04X", onlineSerial);
        // A wrong MAC2 answers 9302 but keeps the pending load and random, so a retry with the
        // right MAC2 still credits.
        if (!Csnfc.mac(key, "MAC2", rand, serialHex, amount, date, time).equals(hex(Arrays.copyOfRange(data, 7, 11)))) {
            return sw(0x9302);
        }
        int fen = ByteBuffer.wrap(loadAmount).getInt();
        balance += fen;
        log.addFirst(record(onlineSerial++, fen, 0x02, date + time));
        // Clearing ends the load, so a repeated credit gets 6985 rather than loading twice.
        loadAmount = null;
        // The TAC covers the new balance but the serial from before its increment. For example,
        // 5000 + 1000 fen at serial 1 takes 00001770 and 0001.
        return ok(unhex(Csnfc.mac(key, "TAC", String.format("%08X", balance), serialHex, amount, date, time)));
    }

    /** Serial 2, overdraft 3, amount 4, type, terminal 6, date 4, time 3. */
    private static byte[] record(int serial, int fen, int type, String dateTime) {
        // 2 + 3 + 4 + 1 + 6 + 7 bytes fill the 23 exactly. A date-time other than 14 hex digits
        // leaves trailing zeros or overflows the buffer.
        return ByteBuffer.allocate(23).putShort((short) serial).put(new byte[3]).putInt(fen).put((byte) type)
                .put(unhex("551000000001")).put(unhex(dateTime)).array();
    }

    private static byte[] ef05() {
        byte[] ef05 = new byte[48];
        ef05[16] = (byte) 0x80;
        ef05[17] = 0x01;
        ef05[27] = 0x01;
        return ef05;
    }

    /** Issuer 5500, city 5510, active, version 1, the serial, valid 2024-01-01 to 2034-01-01. */
    private byte[] ef15() {
        // The fixed fields take 20 of the 30 bytes. A 20-digit hex serial fills the rest, a
        // shorter one leaves trailing zeros, and a longer one overflows.
        return ByteBuffer.allocate(30).put(unhex("55005510")).put(new byte[4]).put((byte) 1).put((byte) 1)
                .put(new byte[2]).put(unhex(serial)).put(unhex("2024010120340101")).array();
    }

    private static byte[] ok(byte[] data) {
        // The copy is two bytes longer and zero-filled, so setting one byte turns {01, 02} into
        // {01, 02, 90, 00}.
        byte[] answer = Arrays.copyOf(data, data.length + 2);
        answer[data.length] = (byte) 0x90;
        return answer;
    }

    private static byte[] sw(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02X prints a Byte unsigned, so (byte) 0xFF becomes FF.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private static byte[] unhex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** IsoDep on the host: the card in the field answers; with none, the tag is lost. */
    @Implements(IsoDep.class)
    public static class Field extends ShadowIsoDep {
        @Implementation
        protected byte[] transceive(byte[] data) throws IOException {
            // inField is read once into a local, so a takeAway between the null check and the call
            // cannot cause a NullPointerException; answer checks the field again itself.
            SimCard card = inField;
            if (card == null) {
                throw new TagLostException("Tag was lost.");
            }
            return card.answer(data);
        }
    }
}
