/*
 * Each call to write starts a new AsyncTask. The listener hears WRITING on the UI thread, the card
 * work runs on a worker thread through a ChargeOperation built from the param map, and FINISHED
 * carries the result map back on the UI thread. The IsoDep object is shared across tasks for the
 * same tag, so steps issued one after another reuse one link.
 */
package com.alronor.csewallet.nfc.card;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;

import com.alronor.csewallet.nfc.BcdUtil;
import com.alronor.csewallet.nfc.reader.CardOperation;
import com.alronor.csewallet.nfc.reader.ChargeOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs one step of a card top-up in the background: type 3 checks the card, 1 initialises the
 * load, 2 credits it, 4 disconnects. The link stays open between steps on the same tag.
 */
public final class CardWriter extends AsyncTask<Void, Void, Map<String, Object>> {
    /**
     * Shared by every task. isoDepOf replaces these only when a different Tag object arrives, so
     * consecutive steps on one card reuse one IsoDep and its open connection.
     */
    private static Tag lastTag;
    private static IsoDep lastIsoDep;

    private final Tag tag;
    private final Map<String, Object> param;
    private final CardListener listener;

    public static void write(Tag tag, Map<String, Object> param, CardListener listener) {
        new CardWriter(tag, param, listener).execute();
    }

    private CardWriter(Tag tag, Map<String, Object> param, CardListener listener) {
        this.tag = tag;
        this.param = param;
        this.listener = listener;
    }

    /**
     * Synchronized because tasks may run on different worker threads and both fields must change
     * together. Tags are compared by object identity, not by tag id. IsoDep.get returns null for a
     * tag without IsoDep, and that null is cached as well.
     */
    private static synchronized IsoDep isoDepOf(Tag tag) {
        if (tag != lastTag || lastIsoDep == null) {
            lastTag = tag;
            lastIsoDep = IsoDep.get(tag);
        }
        return lastIsoDep;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onStateChanged(CardListener.Event.Stage.WRITING);
        }
    }

    @Override
    protected Map<String, Object> doInBackground(Void... voids) {
        Map<String, Object> result = new HashMap<>();
        Integer type = (Integer) param.get("type");
        // The type is echoed back so the listener can tell which step finished.
        result.put("type", type);
        try {
            // The id is put in before any card work, so it is in the result even when the step
            // fails.
            result.put(CardListener.Event.Keys.ID, BcdUtil.toHexString(tag.getId()));
            IsoDep isoDep = isoDepOf(tag);
            if (isoDep == null) {
                result.put("result", "not an IsoDep tag");
                return result;
            }
            CardOperation operation = new ChargeOperation(isoDep, param);
            // The switch unboxes type, so a missing type throws inside the try and is reported
            // through the catch.
            switch (type) {
                case 3:
                    operation.query(result);
                    break;
                case 1:
                    operation.precharge(result);
                    break;
                case 2:
                    operation.charge(result);
                    break;
                case 4:
                    operation.disconnect(result);
                    break;
                default:
                    result.put("result", "unknown type " + type);
                    break;
            }
        } catch (Exception e) {
            // Every failure ends up as a result message instead of escaping the task; a null
            // message becomes the text "null".
            result.put("result", String.valueOf(e.getMessage()));
        }
        return result;
    }

    @Override
    protected void onPostExecute(Map<String, Object> result) {
        if (listener != null) {
            listener.onStateChanged(CardListener.Event.Stage.FINISHED, result);
        }
    }
}
