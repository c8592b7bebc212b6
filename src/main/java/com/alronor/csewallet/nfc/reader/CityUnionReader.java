/*
 * Reads city union card data as a CardSession. readCard selects a base file, reads record 5 and
 * runs the parent read. It then fills the CITYUNION property map with card types from record 5
 * and, for the 80/A4 type pair, a balance from a further file. parseEf15 fills issuer, city,
 * serial, active flag, version and validity dates, and switches the reported card type from
 * UNKNOWN to CITYUNION once a long enough record arrives.
 */
package com.alronor.csewallet.nfc.reader;

import static com.alronor.csewallet.nfc.BcdUtil.toHexString;
import static com.alronor.csewallet.nfc.BcdUtil.toHexStringRange;

import android.annotation.SuppressLint;
import android.util.Log;

import com.alronor.csewallet.nfc.CardType;
import com.alronor.csewallet.nfc.CardType.CardField;
import com.alronor.csewallet.nfc.CardType.Kind;
import com.alronor.csewallet.nfc.apdu.Apdu.ApduChannel;
import com.alronor.csewallet.nfc.apdu.Apdu.ApduResponse;
import com.alronor.csewallet.nfc.model.CardResult;
import com.alronor.csewallet.nfc.model.PropertyMap;

import java.io.IOException;

final class CityUnionReader extends CardSession {
	// 默认卡种信息
	private Object cardType = Kind.UNKNOWN;

	@Override
	protected Object getCardType() {
		return cardType;
	}

	@Override
	protected byte[] getSelectCommand() {
		byte[] aid = new byte[] { (byte) 0xA0, 00, 00, 00, 03, (byte) 0x86,
				(byte) 0x98, 07, 01 };
		return aid;
	}
	
	protected byte[] getSelectFileCommand() {
		return new byte[] { 0x3F, 0x00};
	}
	
	protected byte[] getReadFileCommand() {
		return new byte[] { (byte) 0xDF, 0x03 };
	}
	
	@Override
	protected StepResult readCard(ApduChannel channel, CardResult fields) throws IOException {
		StepResult progress = StepResult.GONEXT;
		boolean isSelect = false;
		ApduResponse resp = channel.select(getSelectFileCommand());
		isSelect = resp.isSuccess();
		ApduResponse efi05response = null;
		if (isSelect) {
			// select success and read 05 data
			efi05response = channel.readRecord(5);
			progress = super.readCard(channel, fields);
			PropertyMap propertyMap = fields.getResult(CardType.Kind.CITYUNION);
			// The map is absent when the parent read produced no CITYUNION result, and then the
			// record 5 fields and the balance are skipped.
			if (propertyMap != null) {
				parseEf05(propertyMap, efi05response);
				String main_card_type = propertyMap.getString(CardField.MAIN_CARD_TYPE);
				String sub_card_type = propertyMap.getString(CardField.SUB_CARD_TYPE);
				if ("80".equals(main_card_type) && "A4".equals(sub_card_type)) {
					resp = channel.select(getReadFileCommand());
					if (resp.isSuccess()) {
						resp = channel.readBinary(0, true);
						parseBalance(propertyMap, new ApduResponse[] { resp });
					}
					else {
						// A failed file selection replaces the parent's progress with GONEXT.
						progress = StepResult.GONEXT;
					}
				}
			}			
		}
		else {
			progress = StepResult.GONEXT;
		}
		
		return progress;
	}
		
	@SuppressLint("DefaultLocale")
	@Override
	protected void parseEf15(PropertyMap y, ApduResponse resp, int step, boolean isEp) {
		if (resp.isSuccess() && resp.getLength() >= 0x1E) {
			byte[] ef15 = resp.getData();
			Log.d("test", "efi 15 :" + toHexString(ef15));
			cardType = Kind.CITYUNION;
			String city = toHexStringRange(ef15, 2, 2);
			
			y.setValue(CardField.ISSUSE, toHexStringRange(ef15, 0, 2));
			y.setValue(CardField.CITY, city);
			y.setValue(CardField.SERIAL, toHexStringRange(ef15, 12, 8));
			y.setValue(CardField.ISACTIVE, toHexStringRange(ef15, 8, 1));
			
			// A zero version byte leaves VERSION unset; otherwise the byte is written as signed
			// decimal, so 0x85 would show as "-123".
			if (ef15[9] != 0) {
				y.setValue(CardField.VERSION, String.valueOf(ef15[9]));
			}
			// Bytes 20 to 27 hold two dates printed digit for digit in hex, so 20 24 01 31 gives
			// "2024.01.31"; %02X prints negative bytes as their unsigned value.
			y.setValue(CardField.DATE, String.format("%02X%02X.%02X.%02X - %02X%02X.%02X.%02X", ef15[20],ef15[21], ef15[22],ef15[23], ef15[24],ef15[25],ef15[26],ef15[27]));
		}
	}
	
	/**
	 * 解析 EF05 中的 CPU 激活标志及主/子卡类型
	 */
	protected void parseEf05(PropertyMap y, ApduResponse resp) {
		// Needs at least 48 bytes; byte 27 is the CPU active flag and bytes 16 and 17 the main and
		// sub types, each stored as two hex digits.
		if (y != null && resp.isSuccess() && resp.getLength() >= 48) {
			byte[] datas = resp.getData();
			y.setValue(CardField.ISCPU_ACTIVE, toHexStringRange(datas, 27, 1));
			
			y.setValue(CardField.MAIN_CARD_TYPE, toHexStringRange(datas, 16, 1));
			y.setValue(CardField.SUB_CARD_TYPE, toHexStringRange(datas, 17, 1));
		}
	}

}
