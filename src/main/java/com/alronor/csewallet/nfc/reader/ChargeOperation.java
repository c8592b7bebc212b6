/*
 * Performs a top-up through an ApduChannel in three calls. query checks the card, precharge sends
 * the amount and returns the card's trade values, and charge sends datetime and mac2 to complete
 * the load. Inputs come from the constructor's results map (cardno, amount, datetime, mac2), and
 * outputs go into the map passed to each call. A failing step writes a message under "result" and
 * returns early.
 */
package com.alronor.csewallet.nfc.reader;

import static com.alronor.csewallet.nfc.BcdUtil.hexStringToBytes;
import static com.alronor.csewallet.nfc.BcdUtil.toHexString;
import static com.alronor.csewallet.nfc.BcdUtil.toHexStringRange;

import android.nfc.tech.IsoDep;
import android.util.Log;

import com.alronor.csewallet.nfc.apdu.Apdu.ApduChannel;
import com.alronor.csewallet.nfc.apdu.Apdu.ApduResponse;
import com.lms.support.util.YiLogger;

import java.io.IOException;
import java.util.Map;

public class ChargeOperation extends CardOperation {

	public ChargeOperation(IsoDep isoDep, Map results) {
		super(isoDep, results);
	}

	protected byte[] getSelectMfCommand() {
		return new byte[] { 0x3F, 0x00 };
	}
	
	protected byte[] getSelectDfCommand() {
		return new byte[] { (byte) 0xDF, 0x03 };
	}

	@Override
	public void query(Map result) throws InstantiationException, IllegalAccessException, IOException {
		ApduChannel channel = new ApduChannel(isoDep);
		ApduResponse resp;
		channel.reset();
		// The reset comes first, and the card must then accept one of the two base file selections
		// before anything is read.
		if (!selectEitherFile(channel)) {
			result.put("result", "reset tag failed");
			return;
		}

		resp = channel.select(getSelectMfCommand());
		if (!resp.isSuccess()) {
			result.put("result", "select 3f00 failed");
			return;
		}
		
		// Record 5 must be at least 0x30 (48) bytes; bytes 16 and 17 become two-digit hex card
		// types, so 0x80 gives "80".
		resp = channel.readRecord(5);
		String mainCardType = null;
		String subCardType = null;
		if (resp.isSuccess() && resp.getLength() >= 0x30) {
			byte[] ef05 = resp.getData();
			mainCardType = toHexStringRange(ef05, 16, 1);
			subCardType = toHexStringRange(ef05, 17, 1);
			result.put("main_card_type", mainCardType);
			result.put("sub_card_type", subCardType);
		}
		else {
			result.put("result", "read efi 0x05 failed");
			return;
		}
		
		// The overridden selection is nine bytes, so sendSelect transmits it raw; a failed
		// selection yields null and the record read is skipped.
		resp = sendSelect(channel) ? channel.readRecord(0x15) : null;
		if (resp == null) {
			result.put("result", "select ep failed");
			return;
		}
		if (resp.isSuccess() && resp.getLength() >= 0x1E) {
			byte[] ef15 = resp.getData();
			result.put("info", toHexString(ef15));
			// Bytes 12 to 19 give a 16-character hex card number, which must match "cardno" from
			// results; if that key is absent the comparison also fails.
			if (!toHexStringRange(ef15, 0xC, 8).equals(results.get("cardno"))) {
				result.put("result", "cardno not eq");
				return;
			}
			
			// Only the 80/A4 type pair selects the further file; other types stay on the current
			// selection.
			if ("80".equals(mainCardType) && "A4".equals(subCardType)) {
				YiLogger.getInstance().info("select df03");
				resp = channel.select(getSelectDfCommand());
				boolean isSelect = resp.isSuccess();
				if (!isSelect) {
					result.put("result", "select df03 failed");
					return;
				}				
			}
		}
		else {
			result.put("result", "read efi 0x15 failed");
			return;
		}
	}
	
	@Override
	public void disconnect(Map result) throws InstantiationException, IllegalAccessException, IOException {
		// Closes a fresh channel wrapping the shared IsoDep rather than a channel kept from an
		// earlier call.
		ApduChannel channel = new ApduChannel(isoDep);
		channel.close();
	}

	@Override
	protected byte[] getSelectCommand() {
		return new byte[] { (byte) 0xA0, 00, 00, 00, 03, (byte) 0x86, (byte) 0x98, 07, 01 };
	}

	@Override
	public void precharge(Map result) throws InstantiationException, IllegalAccessException, IOException {
		ApduChannel channel = new ApduChannel(isoDep);
		ApduResponse resp;
		if (!channel.verifyPin().isSuccess()) {
			result.put("result", "verify pin failed");
			return;
		}
		byte[] data = new byte[4];
		// "amount" must be an Integer in results; it is split big-endian, so 1000 (0x3E8) becomes
		// 00 00 03 E8.
		Integer amount = (Integer) results.get("amount");
		data[0] = (byte)(amount >> 24 & 0xFF);
		data[1] = (byte)(amount >> 16 & 0xFF);
		data[2] = (byte)(amount >> 8 & 0xFF);
		data[3] = (byte)(amount & 0xFF);	
		resp = channel.exchange(data, CommandCode.PRECHARGE);
		// The reply must carry at least 16 bytes, which are split into the fields below.
		if (resp.isSuccess() && resp.getLength() >= 0x10) {
			byte[] precharge = resp.getData();
			Log.d("test", "precharge :" + toHexString(precharge));
			//oldbalance 0-4
			result.put("oldbalance", toHexStringRange(precharge, 0, 4));
			//tradeno 4-6
			result.put("tradeno", toHexStringRange(precharge, 4, 2));
			//keyver 6-7
			result.put("keyver", toHexStringRange(precharge, 6, 1));
			//algflag 7-8
			result.put("algflag", toHexStringRange(precharge, 7, 1));
			//rand 8-12
			result.put("rand", toHexStringRange(precharge, 8, 4));
			//mac1 12-16
			result.put("mac1", toHexStringRange(precharge, 12, 4));
			// The amount is echoed back as eight hex digits, for example "000003E8".
			result.put("amount", toHexString(data));
		}
		else {
			result.put("result", "precharge failed");
			return;
		}
	}
	
	@Override
	public void charge(Map result) throws InstantiationException, IllegalAccessException, IOException {
		ApduChannel channel = new ApduChannel(isoDep);
		ApduResponse resp;
		// Both datetime and mac2 arrive as hex strings in results and are converted to bytes
		// before sending.
		resp = channel.charge(hexStringToBytes((String)results.get("datetime"), 14), hexStringToBytes((String)results.get("mac2"), 8));
		if (resp.isSuccess() && resp.getLength() >= 0x04) {
			byte[] tac = resp.getData();
			result.put("tac", toHexString(tac));
			// After a successful charge, the first four bytes read from binary offset 0 become
			// "balance"; if that read fails, no balance is stored and no "result" message is
			// written.
			resp = channel.readBinary(0, true);
			if (resp.isSuccess() && resp.getLength() >= 0x04) {
				String balance = toHexStringRange(resp.getData(), 0, 4);
				result.put("balance", balance);
			}
		}
		else {
			result.put("result", "charge failed");
			return;
		}
	}

}
