/*
 * Reads an NFC tag on an AsyncTask background thread and reports progress and the final CardResult
 * to a StatusCallback. The read publishes READING, stores the tag ID, runs CardSession when the
 * tag supports IsoDep, then publishes IDLE. AsyncTask delivers those statuses and the result on
 * the UI thread, and each is passed on only when a callback was given.
 */
package com.alronor.csewallet.nfc.reader;

import static com.alronor.csewallet.nfc.BcdUtil.toHexString;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;

import com.alronor.csewallet.nfc.CardType;
import com.alronor.csewallet.nfc.CardType.CardField;
import com.alronor.csewallet.nfc.CardType.Status;
import com.alronor.csewallet.nfc.model.CardResult;

/**
 * 使用异步后台任务线程读取卡数据
 */
public final class CardReadTask extends AsyncTask<Tag, Status, CardResult> {
	// 状态变化回调
    private StatusCallback callback;
    
    /**
     * 启动读NFC Tag信息
     * @param tag NFC Tag
     * @param callback 状态监听
     */
    public static void read(Tag tag, StatusCallback callback) {
		new CardReadTask(callback).execute(tag);
	}
    
    private CardReadTask(StatusCallback callback) {
    	this.callback = callback;
    }
 
    @Override
    protected CardResult doInBackground(Tag... params) {
    	return readTags(params);
    }
    
    /**
     * Only the first tag is read, so at least one tag must be passed to execute.
     */
    protected CardResult readTags(Tag... params) {
		return readTag(params[0]);
    }
 
    @Override
    protected void onProgressUpdate(CardType.Status... progress) {
        notifyProgress(progress);
    }
    
    protected void notifyProgress(CardType.Status... progress) {
    	if (callback != null) {
    		// Only the first status of each publishProgress call is forwarded.
    		callback.onStatus(progress[0]);
    	}
    }
    
    @Override
    protected void onPostExecute(CardResult result) {
        notifyResult(result);
    }
    
    protected void notifyResult(CardResult result) {
    	if (callback != null) {
    		callback.onStatus(CardType.Status.FINISHED, result);
    	}
    }
    
    /**
     * 读取NFC卡信息
     * @param tag NFC Tag
     * @return 卡信息
     */
    private CardResult readTag(Tag tag) {
    	CardResult fields = new CardResult();
    	try {
			publishProgress(CardType.Status.READING);
	    	fields.setValue(CardField.ID, toHexString(tag.getId()));
	    	IsoDep isoDep = IsoDep.get(tag);
	    	if (isoDep != null) {
	    		CardSession.run(isoDep, fields);
	    	}
	    	publishProgress(CardType.Status.IDLE);
    	}
    	catch (Exception exception) {
			// Any failure, including one inside CardSession.run, is stored in the result instead
			// of thrown, so the caller still gets FINISHED with whatever fields were read before
			// the error.
			fields.setValue(CardField.EXCEPTION, exception);
			
    		publishProgress(CardType.Status.ERROR);
    	}
		return fields;
    }
}
