/*
 * Runs a card top-up over NFC as a chain of card steps and server calls, each started by
 * CardWriter.write with a numeric "type" and answered through onStateChanged. A tap starts step 3,
 * which reads card info, and its reply starts step 1. Step 1's card data goes to the auth call,
 * whose mac2 drives step 2; after step 2, step 4 is sent, the confirm call is made and the result
 * screen shows the old and new balances. Fields such as tag, baseInfo, tradeResult, authResponse,
 * date and time are filled by earlier steps and read by later ones, so the steps must run in this
 * order. The flags confirming, dialogShowing and writing keep a new tap from starting a second
 * chain.
 */
package com.alronor.csewallet.nfc;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lms.support.util.YiLogger;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.alronor.csewallet.App;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.CsnfcconfirmDao;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.nfc.card.CardListener;
import com.alronor.csewallet.nfc.card.CardWriter;
import com.alronor.csewallet.nfc.fragment.WriteFragment;
import com.alronor.csewallet.nfc.fragment.WriteResultFragment;

import io.swagger.client.ApiException;
import io.swagger.client.api.CsnfcApi;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.CsnfcauthModel;
import io.swagger.client.model.CsnfcauthresponseModel;
import io.swagger.client.model.CsnfcconfirmModel;
import io.swagger.client.model.CsnfcquancunrecordModel;
import io.swagger.client.model.UsersModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NFCWriteActivity extends BaseNFCActivity implements CardListener {

    /**
     * Used both at creation and when the result screen replaces the write screen in the same
     * frame.
     */
    FragmentManager fragmentManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nfc_write;
    }

    /**
     * Tag from the latest tap; every later step of the chain writes to this same tag, so a new tap
     * replaces it.
     */
    Tag tag = null;

    /**
     * Card info read in step 3 and sent as the base info of the auth request in step 1.
     */
    String baseInfo = null;


    WriteResultFragment resultFragment;

    /**
     * Step 1 reply, kept because the confirm request after step 2 needs its old balance, amount
     * and trade number.
     */
    Map<String, Object> tradeResult = null;

    UsersModel user;

    /**
     * Set by a successful auth call; the confirm request after step 2 reads its apply number.
     */
    CsnfcauthresponseModel authResponse;


    /**
     * Comes from the launching intent's "record" extra; onNewIntent reads it on the first tap, so
     * the activity expects to be started with it.
     */
    CsnfcquancunrecordModel record;


    /**
     * Set just before the confirm call; nothing in this class clears it, so any later tap in this
     * activity is ignored.
     */
    boolean confirming = false;

    /** A tap's load is under way, from the tap to its result or error dialog. */
    boolean writing = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleTextView().setText(R.string.nfc_recharge);
        UserDao userDao = new UserDao();
        user = userDao.getCurrentUser();
        record = (CsnfcquancunrecordModel) getIntent().getSerializableExtra("record");
        fragmentManager = getSupportFragmentManager();
        WriteFragment fragment = new WriteFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.rootFrame, fragment, "writeFragment").commitAllowingStateLoss();
    }

    /**
     * True while a read-failed or error dialog is open; taps are ignored until the user answers
     * it.
     */
    boolean dialogShowing = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null tag leads to the read-failed dialog rather than a card step.
        tag = (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            // Any busy flag drops the tap, so only one chain runs at a time and an open dialog is
            // not bypassed.
            if (confirming || dialogShowing || writing) {
                return;
            }
            writing = true;
            LoadingDialog.showLoading(this);
            Map<String, Object> param = new HashMap<>();
            // Step 3 starts every chain; its reply in onStateChanged chooses the wallet and card
            // types and starts step 1.
            param.put("type", 3);
            param.put("cardno", record.getCardno());
            CardWriter.write(tag, param, this);
        } else {
            dialogShowing = true;
            // The retry button only closes the dialog, so the next tap starts over; cancel closes
            // the activity.
            DialogHelper.showConfirmDialog(this, null, getString(R.string.nfc_read_failed), getString(R.string.str_cancel), getString(R.string.nfc_read_again), new DialogHelper.ConfirmListener() {
                @Override
                public void onPositive() {
                    dialogShowing = false;
                }

                @Override
                public void onNegative() {
                    dialogShowing = false;
                    finish();
                }
            });
        }
    }

    /**
     * Defaults for a card whose main and sub types are not "80" and "A4"; step 3 resets both on
     * each chain.
     */
    String walletType = "01";

    String cardType = "41";

    @Override
    public void onStateChanged(Event.Stage stage, Object... args) {
        // Only the FINISHED stage drives the chain; WRITING is just logged.
        if (stage == Event.Stage.WRITING) {
            YiLogger.getInstance().debugMessage("writing...");
        } else if (stage == Event.Stage.FINISHED) {
            // args[0] must be a map whose "type" is an Integer naming the finished step; a
            // "result" key marks a failed step.
            Map<String, Object> result = (Map<String, Object>) args[0];
            Integer type = (Integer) result.get("type");
            YiLogger.getInstance().debugMessage("writing finish: " + type + ", result: " + result.get("result"));
            // A failure in any step but 4 stops the chain with a retry dialog; a step 4 reply
            // matches no branch below, so it ends the chain without further action.
            if (result.containsKey("result") && type != 4) {
                showErrorDialog(R.string.nfc_write_failed, true);
                return;
            }

            if (type == 1) {

                tradeResult = result;

                // Fixed values, card data from the step 1 reply and the record's order and card
                // numbers make up the auth request.
                final CsnfcauthModel auth = new CsnfcauthModel();
                auth.setAddress("");
                auth.setSignInApplyNum("");
                auth.setOnlineNum("2007");
                auth.setPreNum("");
                auth.setSignInDate("");
                auth.setSignInTime("");
                auth.setProgramVer("0101");
                auth.setPreProgramVer("0101");
                auth.setKitVer("0000");
                auth.setTermNum("");
                auth.setAuthCode("");
                auth.setCertRandomNum("");
                auth.setMechineType("0301");
                auth.setCertApplyNum("");
                auth.setCardType("");
                auth.setPhysicalNum((String) result.get(Event.Keys.ID));
                auth.setBaseInfo(baseInfo);
                auth.setCardInfo("000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000");

                SimpleDateFormat durationDateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat durationTimeFormat = new SimpleDateFormat("HHmmss");
                Calendar calendar = Calendar.getInstance();
                // The date and time go into fields, not locals, because step 2 sends them as its
                // datetime and the confirm request reuses them as the save date and time.
                Date date = calendar.getTime();



                // 日期时间
                this.date = durationDateFormat.format(date);
                this.time = durationTimeFormat.format(date);
                auth.setDate(this.date);
                auth.setTime(this.time);

                auth.setBalance((String) result.get("oldbalance"));
                auth.setTransNum((String) result.get("tradeno"));
                auth.setKeyVer((String) result.get("keyver"));
                auth.setAlgorithn((String) result.get("algflag"));
                auth.setRandomNum((String) result.get("rand"));
                auth.setMac1((String) result.get("mac1"));
                auth.setAmount((String) result.get("amount"));
                auth.setWalletType(walletType);// 默认钱包类型，更新
                auth.setCardMedium("");
                auth.setMobile("");
                auth.setInInfoCode("00000000");
                auth.setOrderid(record.getOrderid());
                auth.setCardno(record.getCardno());
                // getResult runs the auth call and returns either the response or the thrown
                // ApiException; setResult branches on which came back.
                getTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        Object result;
                        try {
                            result = new CsnfcApi().csnfcAuth(auth);
                        } catch (ApiException e) {
                            e.printStackTrace();
                            result = e;
                        }
                        return result == null ? null : (T) result;
                    }

                    @Override
                    public <T> void setResult(T result) {
                        if (result != null) {
                            if (result instanceof CsnfcauthresponseModel) {
                                authResponse = (CsnfcauthresponseModel) result;

                                Map<String, Object> param = new HashMap<>();
                                param.put("type", 2);
                                // Date then time, yyyyMMdd followed by HHmmss, 14 characters in
                                // all, as taken at step 1.
                                param.put("datetime", NFCWriteActivity.this.date + time);
                                param.put("mac2", authResponse.getMac2());

                                CardWriter.write(tag, param, NFCWriteActivity.this);
                            } else {
                                if (result instanceof ApiException) {
                                    ApiException exception = (ApiException) result;
                                    // Codes 1035, 1036 and 1037 get their own message and close
                                    // the activity when dismissed; any other failure, a null
                                    // result included, offers a retry.
                                    if (exception.getCode() == 1035) {
                                        showErrorDialog(R.string.nfc_get_charge_tac_1023, false);
                                    } else if (exception.getCode() == 1036) {
                                        showErrorDialog(R.string.nfc_get_charge_tac_1024, false);
                                    } else if (exception.getCode() == 1037) {
                                        showErrorDialog(R.string.nfc_get_charge_tac_1025, false);
                                    } else {
                                        showErrorDialog(R.string.nfc_get_charge_tac_failed, true);
                                    }
                                } else {
                                    showErrorDialog(R.string.nfc_get_charge_tac_failed, true);
                                }
                            }
                        } else {
                            showErrorDialog(R.string.nfc_get_charge_tac_failed, true);
                        }
                    }
                }));
            } else if (type == 2) {
                // Loading ends here because the card part is done; the result screen follows below
                // without waiting for the confirm call.
                LoadingDialog.dismissLoading(this);

                Map<String, Object> param = new HashMap<>();
                param.put("type", 4);
                // Step 4 is sent before the confirm request is built, and onStateChanged takes no
                // action on its reply.
                CardWriter.write(tag, param, NFCWriteActivity.this);

                final CsnfcconfirmModel confirm = new CsnfcconfirmModel();
                confirm.setAddress("");
                confirm.setSignInApplyNum("");
                confirm.setOnlineNum("2007");
                confirm.setPreNum("");
                confirm.setSignInDate("");
                confirm.setSignInTime("");
                confirm.setProgramVer("0101");
                confirm.setPreProgramVer("0101");
                confirm.setKitVer("0000");
                confirm.setTermNum("");
                confirm.setAuthCode("");
                confirm.setCertRandomNum("");
                confirm.setMechineType("0301");
                confirm.setCertApplyNum(authResponse.getApplyNum());
                confirm.setCmsqno("0000" + authResponse.getApplyNum());
                confirm.setCardModel((String) result.get(Event.Keys.ID));
                confirm.setCardNum(record.getCardno());
                confirm.setCardKind("");
                confirm.setCardType(cardType);
                confirm.setWalletType(walletType);
                confirm.setOriBalance((String) tradeResult.get("oldbalance"));
                confirm.setAmount((String) tradeResult.get("amount"));
                confirm.setNowBalance((String) result.get("balance"));
                // Here date and time still mean the fields set at step 1, because the local Date
                // date is declared further down; the request's own date and time below are taken
                // fresh.
                confirm.setSaveDate(date);
                confirm.setSaveTime(time);
                confirm.setTransNum((String) tradeResult.get("tradeno"));
                confirm.setAuthCodeTAC((String) result.get("tac"));  //充值返回的认证码
                confirm.setMechineKind("01");
                confirm.setMerchCode("1010");
                // Round-trips the decimal record id through BcdUtil so it is left-padded to 20
                // characters; for id 1234 the result is "00000000000000001234", since each decimal
                // digit decodes to the same nibble and re-encodes unchanged.
                confirm.setTransApplyNum(BcdUtil.toHexString(BcdUtil.hexStringToBytes(String.valueOf(record.getId()),20)));
                confirm.setMobile("");
                SimpleDateFormat durationDateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat durationTimeFormat = new SimpleDateFormat("HHmmss");
                Calendar calendar = Calendar.getInstance();
                Date date = calendar.getTime();
                String newDate = durationDateFormat.format(date);
                String newTime = durationTimeFormat.format(date);
                confirm.setDate(newDate);
                confirm.setTime(newTime);
                confirm.setReserve("000000000000");
                confirm.setInInfoCode("00000000");
                confirm.setOrderid(record.getOrderid());
                confirm.setCardno(record.getCardno());

                // Set before the call so no tap can start a new chain while the confirm runs or
                // after it.
                confirming = true;

                getTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        Object result;
                        try {
                            result = new CsnfcApi().csnfcConfirm(confirm);
                        } catch (ApiException e) {
                            result = e;
                        }
                        return result == null ? null : (T) result;
                    }

                    @Override
                    public <T> void setResult(T result) {
                        // Only an ApiException is stored for later; a null result or any other
                        // object is dropped.
                        if (!(result instanceof CommonModel) && result instanceof ApiException) {
                            // 失败写到待处理区
                            confirm.setReserve(record.getOrderid());
                            confirm.setInInfoCode(record.getCardno());
                            // Reserve and inInfoCode now hold the order and card numbers; the
                            // pending row is saved with them, then the app is asked to process
                            // pending confirms.
                            CsnfcconfirmDao confirmDao = new CsnfcconfirmDao();
                            confirmDao.insertPending(confirm);
                            App.getInstance().processPendingConfirms();
                        }
                    }
                }));

                // The result screen is shown at once, whatever the confirm call returns.
                showResultFragment((String) tradeResult.get("oldbalance"), (String) result.get("balance"));

            } else if (type == 3) {

                // Main and sub card types "80" with "A4" select the second pair of wallet and card
                // types, which the auth and confirm requests use later.
                baseInfo = (String) result.get("info");
                String mainCardType = (String) result.get("main_card_type");
                String subCardType = (String) result.get("sub_card_type");
                if ("80".equals(mainCardType) && "A4".equals(subCardType)) {
                    walletType = "02";
                    cardType = "43";
                } else {
                    walletType = "01";
                    cardType = "41";
                }

                Map<String, Object> param = new HashMap<>();
                param.put("type", 1);
                // Step 1 asks the card to start the load for the record's amount.
                param.put("amount", record.getMoney());
                CardWriter.write(tag, param, NFCWriteActivity.this);
            }
        }
    }

    String date;
    String time;

    /**
     * Ends the current chain and clears writing, so a new tap is accepted once the dialog is
     * answered.
     */
    private void showErrorDialog(int stringId, boolean retry) {
        LoadingDialog.dismissLoading(this);
        writing = false;
        dialogShowing = true;
        // With retry, the retry button just closes the dialog so the next tap starts again from
        // step 3; cancel, and both buttons of the plain message, close the activity and send step
        // 4 to the tag.
        if (retry) {
            DialogHelper.showConfirmDialog(this, null, getString(stringId), getString(R.string.str_cancel), getString(R.string.nfc_read_again), new DialogHelper.ConfirmListener() {
                @Override
                public void onPositive() {
                    dialogShowing = false;
                }

                @Override
                public void onNegative() {
                    dialogShowing = false;
                    finish();

                    Map<String, Object> param = new HashMap<>();
                    param.put("type", 4);
                    CardWriter.write(tag, param, NFCWriteActivity.this);
                }
            });
        } else {
            DialogHelper.showMessage(this, getString(stringId), new DialogHelper.ConfirmListener() {
                @Override
                public void onPositive() {
                    dialogShowing = false;
                    finish();

                    Map<String, Object> param = new HashMap<>();
                    param.put("type", 4);
                    CardWriter.write(tag, param, NFCWriteActivity.this);
                }

                @Override
                public void onNegative() {
                    dialogShowing = false;
                    finish();

                    Map<String, Object> param = new HashMap<>();
                    param.put("type", 4);
                    CardWriter.write(tag, param, NFCWriteActivity.this);
                }
            });
        }
    }


    /**
     * 十六进制字符串转 byte
     *
     * @param result
     * @param len
     * @return
     */
    public byte[] hexStringToBytes(String result, int len) {
        // Pads on the left with zeros up to len characters; a gap wider than the zero constant
        // makes substring throw.
        if (result.length() < len) {
            result = "00000000000000000000000000000000000000000000".substring(0, len - result.length()) + result;
        }
        byte[] array = result.getBytes();
        // The output is len/2 bytes for an even len; input longer than len keeps only its first
        // len characters.
        byte[] bt = new byte[len >= 2 ? len / 2 : len];
        for (int i = 0; i < bt.length; i++) {
            // '0'-'9' map to 0-9, 'a'-'z' to 10 upward, and any other character is treated as
            // upper case, so "3E8" padded to "000003E8" decodes to 00 00 03 E8.
            int high = array[i * 2] >= 48 && array[i * 2] <= 57 ? array[i * 2] - 48 : (array[i * 2] >= 97 && array[i * 2] <= 122 ? array[i * 2] - 97 + 10 : array[i * 2] - 65 + 10);
            int low = array[i * 2 + 1] >= 48 && array[i * 2 + 1] <= 57 ? array[i * 2 + 1] - 48 : (array[i * 2 + 1] >= 97 && array[i * 2 + 1] <= 122 ? array[i * 2 + 1] - 97 + 10 : array[i * 2 + 1] - 65 + 10);
            bt[i] = (byte) ((high << 4) + low);
        }
        return bt;
    }

    private void showResultFragment(String oldBalance, String newBalance) {
        resultFragment = new WriteResultFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bl = new Bundle();
        byte[] oldArray = hexStringToBytes(oldBalance, 8);
        // Joins the four bytes big-endian; 00 00 03 E8 gives 1000.
        long oldBalanceLong = (oldArray[3] & 0xff) | ((oldArray[2] << 8) & 0xff00) | ((oldArray[1] << 16) & 0xff0000) | ((oldArray[0] << 24) & 0xff000000);
        byte[] newArray = hexStringToBytes(newBalance ,8);
        long newBalanceLong = (newArray[3] & 0xff) | ((newArray[2] << 8) & 0xff00) | ((newArray[1] << 16) & 0xff0000) | ((newArray[0] << 24) & 0xff000000);

        // The fragment gets the money amount, both balances, the order id and the card number.
        bl.putInt("money", record.getMoney());
        bl.putLong("oldbalance", oldBalanceLong);
        bl.putString("orderid", record.getOrderid());
        bl.putString("cardno", record.getCardno());
        bl.putLong("newbalance", newBalanceLong);
        resultFragment.setArguments(bl);
        transaction.replace(R.id.rootFrame, resultFragment, "resultFragment").commitAllowingStateLoss();
    }

}
