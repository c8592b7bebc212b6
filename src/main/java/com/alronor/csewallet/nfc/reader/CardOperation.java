/*
 * Base for card operations over one IsoDep connection. Subclasses implement query, disconnect,
 * precharge and charge, and each writes its outputs into the map it is passed. The connection and
 * the constructor's results map stay shared across those calls. The select helpers send commands
 * through an ApduChannel and report only whether the card answered with success.
 */
package com.alronor.csewallet.nfc.reader;

import android.nfc.tech.IsoDep;

import com.alronor.csewallet.nfc.apdu.Apdu.ApduChannel;
import com.alronor.csewallet.nfc.apdu.Apdu.ApduResponse;

import java.io.IOException;
import java.util.Map;

public abstract class CardOperation {
	protected Map results;
	
	protected IsoDep isoDep;

	public CardOperation(IsoDep isoDep, Map results) {
		super();
		this.results = results;
		this.isoDep = isoDep;
	}
	
	public abstract void query(Map result) throws InstantiationException, IllegalAccessException, IOException;
	
	public abstract void disconnect(Map result) throws InstantiationException, IllegalAccessException, IOException;

	public abstract void precharge(Map result) throws InstantiationException, IllegalAccessException, IOException;

	public abstract void charge(Map result) throws InstantiationException, IllegalAccessException, IOException;

	/**
	 * Subclasses override this to change what sendSelect sends; the default comes from
	 * CardSession.
	 */
	protected byte[] getSelectCommand() {
		return CardSession.DEFAULT_SELECT;
	}

	/**
	 * 发送选择命令：两字节的命令按文件标识选择，否则直接发送
	 * @param channel ISO-DEP channel
	 * @return 选择是否成功
	 * @throws IOException IO exception
	 */
	protected boolean sendSelect(ApduChannel channel) throws IOException {
		byte[] sel = getSelectCommand();
		ApduResponse resp = sel.length == 2 ? channel.select(sel)
				: channel.transmit(sel);

		return resp.isSuccess();
	}
	
	/**
	 * Tries SELECT_FILE_A by identifier first, and only if that fails sends SELECT_FILE_C as a raw
	 * command, so true means either one succeeded.
	 */
	protected boolean selectEitherFile(ApduChannel channel) throws IOException {
		ApduResponse resp = channel.select(CardSession.SELECT_FILE_A);
		if (resp.isSuccess()) {
			return resp.isSuccess();
		}
		else {
			resp = channel.transmit(CardSession.SELECT_FILE_C);
			return resp.isSuccess();
		}
	}

}
