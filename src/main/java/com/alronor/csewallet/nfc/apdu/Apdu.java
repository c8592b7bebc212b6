/*
 * Builds the bytes of each card command, sends them over IsoDep, and wraps the reply, whose last
 * two bytes are the status word. An ApduChannel must be opened with reset before its first command
 * and closed when the pass ends. Commands go one at a time, in the order callers issue them. The
 * terminal settings are read once, when the class loads.
 */
package com.alronor.csewallet.nfc.apdu;

import android.nfc.tech.IsoDep;

import com.alronor.csewallet.nfc.BcdUtil;
import com.alronor.csewallet.nfc.reader.CommandCode;

import java.io.IOException;
import java.util.Arrays;

/**
 * ISO 7816-4 / PBOC e-purse commands over an IsoDep link, and their responses.
 */
public final class Apdu {
    /**
     * Terminal settings of INITIALIZE FOR LOAD and VERIFY: the load key index, the 6-byte terminal
     * id and the card PIN, taken from system properties (hex), with the PBOC defaults otherwise.
     */
    static final byte KEY_INDEX = (byte) BcdUtil.parseIntOrDefault(System.getProperty("csewallet.nfc.keyindex"), 16, 1);
    /**
     * These are static finals, so they are read once at class load; changing the properties later
     * has no effect in the same process.
     */
    static final String TERMINAL_ID = System.getProperty("csewallet.nfc.terminal", "000000000000");
    static final String PIN = System.getProperty("csewallet.nfc.pin", "123456");

    private Apdu() {
    }

    public static final class ApduResponse {
        private final byte[] raw;

        public ApduResponse(byte[] raw) {
            // A null reply becomes an empty array, which gives status -1 and so never counts as
            // success.
            this.raw = raw == null ? new byte[0] : raw;
        }

        public int getSw() {
            // The status word is the last two bytes, so a reply ending 90 00 gives 0x9000; a reply
            // shorter than two bytes gives -1.
            return raw.length < 2 ? -1 : ((raw[raw.length - 2] & 0xFF) << 8) | (raw[raw.length - 1] & 0xFF);
        }

        public boolean isSuccess() {
            return getSw() == 0x9000;
        }

        public int getLength() {
            // The data length leaves out the status word, so a two-byte reply has 0 data bytes.
            return Math.max(0, raw.length - 2);
        }

        public byte[] getData() {
            // Returns a copy, so callers can change it without touching the stored reply.
            return Arrays.copyOf(raw, getLength());
        }
    }

    public static final class ApduChannel {
        private final IsoDep isoDep;

        public ApduChannel(IsoDep isoDep) {
            this.isoDep = isoDep;
        }

        /** Opens the link to the card when it is not open yet. */
        public void reset() throws IOException {
            // connect is called only when needed, so reset can run again on a link that an earlier
            // step left open.
            if (!isoDep.isConnected()) {
                isoDep.connect();
            }
        }

        public void close() throws IOException {
            isoDep.close();
        }

        private ApduResponse send(byte... command) throws IOException {
            return new ApduResponse(isoDep.transceive(command));
        }

        private static byte[] command(int cla, int ins, int p1, int p2, byte[] data, Integer le) {
            // The command is the 4 header bytes, then Lc and the data when there is data, then Le
            // when given. SELECT of 3F00 is 4 + 1 + 2 + 1 = 8 bytes: 00 A4 00 00 02 3F 00 00.
            int length = 4 + (data != null ? data.length + 1 : 0) + (le != null ? 1 : 0);
            byte[] cmd = new byte[length];
            cmd[0] = (byte) cla;
            cmd[1] = (byte) ins;
            cmd[2] = (byte) p1;
            cmd[3] = (byte) p2;
            int pos = 4;
            if (data != null) {
                cmd[pos++] = (byte) data.length;
                System.arraycopy(data, 0, cmd, pos, data.length);
                pos += data.length;
            }
            if (le != null) {
                // le arrives as an Integer; the double cast unboxes it and keeps its low byte. In
                // the short form, Le 00 asks for up to 256 bytes.
                cmd[pos] = (byte) (int) le;
            }
            return cmd;
        }

        /** SELECT by file identifier, e.g. 3F00. */
        public ApduResponse select(byte[] fileId) throws IOException {
            return send(command(0x00, 0xA4, 0x00, 0x00, fileId, 0x00));
        }

        /** SELECT by DF (application) name, e.g. an AID. */
        public ApduResponse transmit(byte[] dfName) throws IOException {
            return send(command(0x00, 0xA4, 0x04, 0x00, dfName, 0x00));
        }

        /** READ BINARY of the transparent file with the given short file identifier. */
        public ApduResponse readRecord(int sfi) throws IOException {
            // Setting bit 8 of P1 marks its low five bits as an SFI, so SFI 0x15 gives P1 0x95.
            return send(command(0x00, 0xB0, 0x80 | (sfi & 0x1F), 0x00, null, 0x00));
        }

        /** READ RECORD number {@code index} of the cyclic/linear file with the given SFI. */
        public ApduResponse readLogRecord(int sfi, int index) throws IOException {
            // P2 carries the SFI in its top five bits and 100 in its low three, which addresses
            // record number P1; SFI 0x18 gives P2 0xC4.
            return send(command(0x00, 0xB2, index, ((sfi & 0x1F) << 3) | 0x04, null, 0x00));
        }

        /** GET BALANCE of the e-purse (isEp) or the e-deposit. */
        public ApduResponse readBinary(int p1, boolean isEp) throws IOException {
            // Le 4 asks for the 4-byte balance.
            return send(command(0x80, 0x5C, p1, isEp ? 0x02 : 0x01, null, 0x04));
        }

        public ApduResponse verifyPin() throws IOException {
            // No Le byte is appended; the body is the PIN turned into bytes by BcdUtil.
            return send(command(0x00, 0x20, 0x00, 0x00, BcdUtil.hexStringToBytes(PIN, PIN.length()), null));
        }

        /** Sends {@code data} as the body of the given command, framed as that command needs. */
        public ApduResponse exchange(byte[] data, CommandCode code) throws IOException {
            byte[] body = data;
            // Only PRECHARGE is reframed, as key index, then the caller's data, then the terminal
            // id; other codes send the data as given. With 4 bytes of data the body is 1 + 4 + 6 =
            // 11 bytes.
            if (code == CommandCode.PRECHARGE) {
                byte[] terminal = BcdUtil.hexStringToBytes(TERMINAL_ID, 12);
                body = new byte[1 + data.length + terminal.length];
                body[0] = KEY_INDEX;
                System.arraycopy(data, 0, body, 1, data.length);
                System.arraycopy(terminal, 0, body, 1 + data.length, terminal.length);
            }
            return send(command(code.cla, code.ins, code.p1, code.p2, body, code.le));
        }

        /** CREDIT FOR LOAD with the 7-byte transaction date/time and the host's MAC2. */
        public ApduResponse charge(byte[] dateTime, byte[] mac2) throws IOException {
            // The date and time go first and the MAC2 right after them, with no separator.
            byte[] body = new byte[dateTime.length + mac2.length];
            System.arraycopy(dateTime, 0, body, 0, dateTime.length);
            System.arraycopy(mac2, 0, body, dateTime.length, mac2.length);
            return send(command(0x80, 0x52, 0x00, 0x00, body, 0x04));
        }
    }
}
