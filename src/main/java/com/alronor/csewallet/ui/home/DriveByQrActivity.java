/*
 * Shows the current user's ride QR code with their avatar, nickname and main card name, and keeps
 * the code fresh. refreshQrCode fetches a code string from QrcodeApi through the task runner.
 * showQrCode wraps that string into a byte payload and draws it with createQrBitmap, and its
 * finally block posts REFRESH_QR_WHAT so that onMessage starts a silent refresh 30 seconds later.
 * Tapping the image refreshes at once, and a low-balance error leads through showRechargeDialog to
 * goRecharge. The user model loaded in onCreate is shared by every one of these steps.
 */
package com.alronor.csewallet.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.DisplayUtils;
import com.lms.support.util2.NetworkUtils;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.belvabex.mpweex.MpWeexLauncher;
import com.alronor.csewallet.App;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.common.Dialog.TiShiDialogController;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.config.LimitConfig;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.home.fragment.DriveTipFragment;
import com.alronor.csewallet.ui.recharge.RechargeActivity;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.util.codec.QrDataEncoder;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.ApiException;
import io.swagger.client.api.AuthorizeApi;
import io.swagger.client.api.QrcodeApi;
import io.swagger.client.model.AuthorizeModel;
import io.swagger.client.model.PayQrcodeModel;
import io.swagger.client.model.UsersModel;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

/**
 * Description：扫码乘车
 */
public class DriveByQrActivity extends BaseActivity {
	/**
	 * Message id used to schedule, cancel and recognise the periodic refresh, so the same value
	 * must reach sendEmptyMessageDelayed, removeMessages and the onMessage switch.
	 */
	public static final int REFRESH_QR_WHAT = 1;
	public static final int QR_REFRESH_DELAY = 30000;//二维码刷新间隔（单位ms）
	@BindView(R.id.qrImg)
	ImageView qrImg;
	@BindView(R.id.avatarImg)
	ImageView avatarImg;
	@BindView(R.id.nameTxt)
	IconTextView nameTxt;
	@BindView(R.id.cityTxt)
	TextView cityTxt;
	UsersModel user;
	/**
	 * Side length in pixels shared by the image view and the encoded matrix; the 400 default is
	 * replaced in onCreate before the first code is drawn.
	 */
	int qrSize=400;
	private TiShiDialogController dialog;
	@Override
	public int getLayoutId() {
		return R.layout.activity_drive_by_qr;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must come first, because every view field used below is null until ButterKnife
		// fills it.
		ButterKnife.bind(this);
        dialog = new TiShiDialogController(this);
		// Passing 255 gives 255 * (1/255) = 1.0, full brightness, and it applies to this window
		// only.
		setScreenBrightness(this,255);
		getSupportActionBar().setElevation(0);
		getBackTextButton().setText(R.string.drive_by_qr_cancle);
		// The user is read once here and reused by the dialog and recharge paths; nothing in this
		// class reloads it.
		user=new UserDao().getCurrentUser();
		ImageLoader.loadAvatar(this, OssManager.getInstance().getMediumUrl(user.getAvatar()), avatarImg);
		nameTxt.setText(MoneyFormatter.formatNickname(App.getAppContext(),user.getNickname(),user.getGender()));
		cityTxt.setText(user.getMaincardname());
		// For a 1080 px wide screen this gives 1080*7/11 = 687 after integer division. It must be
		// set before refreshQrCode, since createQrBitmap encodes at qrSize.
		qrSize=DisplayUtils.getScreenWidth((Context) this)*7/11;
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(qrSize,qrSize);
		qrImg.setLayoutParams(ll);
		// Only the first fetch and tap-triggered fetches show the loading dialog; timed refreshes
		// from onMessage pass false.
		refreshQrCode(true);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@OnClick({R.id.qrImg, R.id.qr_recharge_layout, R.id.scanTipTxt})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.qrImg:
				refreshQrCode(true);//刷新二维码
				break;
			case R.id.qr_recharge_layout:
				goRecharge();//立即充值
				break;
			case R.id.scanTipTxt:
				new DriveTipFragment().show(getFragmentManager(), "DriveTipFragment");
				break;
		}
	}
	private String buildBalanceHtml(String balance) {
		String key=getString(R.string.balance);
		String value = " " + balance;
		String html = key + "<font color='#1ca4fc'>" + value + "</font>";
		return html;
	}
	//true：余额大于0元且不小于最低余额
	private Boolean hasEnoughBalance(){
		Integer balance=user.getBalance();
		Integer limitbalance=user.getLimitbalance();
		if(balance>0&&balance>=limitbalance){//余额不小于最低余额
			return true;
		}else {
			return false;
		}
	}
	@Override
	public void onMessage(Message msg) {
		super.onMessage(msg);
		switch (msg.what) {
			case REFRESH_QR_WHAT://刷新二维码
				refreshQrCode(false);
				break;
		}
	}
	private void refreshQrCode( final boolean showLoading) {
		// With no network nothing is fetched and nothing is rescheduled, so the timed loop stays
		// stopped until the image is tapped again.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, R.string.no_network);
		} else {
			if (showLoading) {
				LoadingDialog.showLoading(this);
			}
			// getResult returns either the PayQrcodeModel or the caught ApiException as its value,
			// so setResult can branch on the runtime type instead of handling exceptions itself.
			getTask().execute(new TaskRequest(new ObjectCallback() {
				@Override
				public <T> T getResult() {
					QrcodeApi qrcodeApi = new QrcodeApi();
					try {
						return (T) qrcodeApi.getOldQrcodeInfo();//获取二维码
					} catch (ApiException e) {
						e.printStackTrace();
						return (T) e;
					}
				}

				@Override
				public <T> void setResult(T results) {
					// Dismisses only when this call showed the dialog, matching the check before
					// the request.
					if(showLoading){
						LoadingDialog.dismissLoading(DriveByQrActivity.this);
					}
					// Only this branch reaches showQrCode, whose finally block schedules the next
					// refresh; the error branches leave the cycle stopped.
					if (results instanceof PayQrcodeModel) {
						PayQrcodeModel qr = (PayQrcodeModel) results;
						YiLogger.getInstance().info("qrcode length:"+qr.getQrcode().length());
						showQrCode(qr.getQrcode());
					} else if (results instanceof ApiException) {
						ApiException e=(ApiException) results;
						// A balance-too-low code opens the recharge choice, a
						// withdrawal-under-review code gets a fixed long toast, and any other API
						// code falls back to the generic message.
						if(e.getCode()==ErrorMessages.USER_NOTMONEY.getCode()) {
							showRechargeDialog();
						}
						else if(e.getCode()==ErrorMessages.WITHDRAW_AUDITING.getCode()) {
                            ToastUtils.showLongToast(DriveByQrActivity.this,R.string.qrcode_withdrawal_manage);
                        }
                        else {
							ToastUtils.showToast(DriveByQrActivity.this, ErrorMessages.getErrorMessage(results));
						}
					} else {
						// Any other result, null included, also shows the generic error text.
						ToastUtils.showToast(DriveByQrActivity.this, ErrorMessages.getErrorMessage(results));
					}
				}
			}));
		}
	}
	private void showRechargeDialog(){
		final CharSequence[] items = {getString(R.string.recharge)};
		// The title formats the user's limit balance into the money_less text; the list has a
		// single recharge item, which is index 0.
		DialogHelper.showListDialog(this, getString(R.string.money_less,
				MoneyFormatter.format(user.getLimitbalance())), items, new DialogHelper.ItemSelectListener(){

			@Override
			public void onItemSelected(DialogInterface dialog, int which, boolean isChecked) {
				switch (which){
					case 0:
						// While isInMaintenanceWindow reports true, a notice dialog appears
						// instead of the recharge flow.
						if (DateFormatter.isInMaintenanceWindow(LimitConfig.pageSize,
								LimitConfig.timeoutSeconds, LimitConfig.retryCount, LimitConfig
										.pageLimit)) {
							DriveByQrActivity.this.dialog.show2("温馨提示", DriveByQrActivity.this.getString(R.string.dialog_time_tips_content), "我知道了", "");
						} else {
							goRecharge();
						}
				}
			}
		});
	}
	private void goRecharge(){
		// The cases are checked in order. With no ride code opened, only a toast appears; with
		// getIsiii() == 0, RechargeActivity opens and this screen closes; otherwise a token is
		// fetched and the charge page is opened with it.
		if(user.getIsqrcode()==0){
			ToastUtils.showLongToast(this,"请先开通乘车码");
		}
		else if(user.getIsiii()==0){
			startActivity(new Intent(this, RechargeActivity.class));
			finish();
		}else {
			LoadingDialog.showLoading(this);
			getTask().execute(new TaskRequest(new ObjectCallback() {
				@Override
				public <T> T getResult() {
					try {
						// The token request sends the user's openid and the current time in
						// milliseconds as its second argument.
						return (T) new AuthorizeApi().getToken(user.getOpenid(),String.valueOf(System.currentTimeMillis()),"");
					} catch (ApiException e) {
						return (T) e;
					}
				}
				@Override
				public <T> void setResult(T results) {
					LoadingDialog.dismissLoading(DriveByQrActivity.this);
					if (results instanceof AuthorizeModel) {
						AuthorizeModel authorize = (AuthorizeModel) results;
						// The token is handed over inside a one-field JSON object string built by
						// concatenation.
						MpWeexLauncher.getInstance().openPage(DriveByQrActivity.this,
								"com.belvabex.mpweex.bank", "http://203.0.113.10:18080/lpms-frontendapi","/charge.js","{\"token\": \"" + authorize.getToken() + "\"}");
					} else if (results instanceof ApiException) {
						// The toast shows the API code in brackets followed by its message, in the
						// form "[code]: message".
						ApiException e = (ApiException) results;
						ToastUtils.showLongToast(DriveByQrActivity.this, "[" + e.getCode() + "]: " + e.getMessage());
					}
				}
			}));
		}

	}
	private void showQrCode(String qrCode) {
		ByteArrayOutputStream byteOut=null;
		DataOutputStream stream =null;
		try {
			// The payload is built in this order: the UTF-8 bytes of a fixed prefix, one zero
			// byte, the three ASCII bytes 'T', 'X', 'M', and then the encoded form of the server
			// code without its first three characters.
			StringBuilder sb=new StringBuilder().append("http://wallet.example");
			byteOut = new ByteArrayOutputStream();
			stream = new DataOutputStream(byteOut);
			stream.write(sb.toString().getBytes("UTF-8"));
			stream.writeByte(0);
			stream.writeByte('T');
			stream.writeByte('X');
			stream.writeByte('M');
            // substring(3) throws if the code is shorter than three characters; the generic catch
            // absorbs this, and the finally block still schedules a refresh.
            stream.write(QrDataEncoder.getInstance().encode(qrCode.substring(3)));
			// ISO-8859-1 maps each byte 0–255 to exactly one char, so this String carries the
			// binary payload unchanged.
			String text = new String(byteOut.toByteArray(),"ISO-8859-1");
			qrImg.setImageBitmap(createQrBitmap(text));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (WriterException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// Removing before sending keeps at most one pending refresh, so a tap during a running
			// cycle does not stack a second timer. Because this sits in finally, encoding failures
			// reschedule too.
			createHandler().removeMessages(REFRESH_QR_WHAT);
			createHandler().sendEmptyMessageDelayed(REFRESH_QR_WHAT,QR_REFRESH_DELAY);
			try {
				if (byteOut != null){
					byteOut.close();
				}
				if (stream != null){
					stream.close();
				}
			}
			catch (Exception e ){
				e.printStackTrace();
			}
		}



	}
	public Bitmap createQrBitmap(String content) throws WriterException {
		YiLogger.getInstance().infoFormat("qrcode length:%d",content.length());
        Hashtable<EncodeHintType, Object> hashtable = new Hashtable<EncodeHintType, Object>();//配置参数
        // This charset must match the ISO-8859-1 decoding in showQrCode; otherwise chars above 127
        // would turn back into different bytes inside the symbol.
        hashtable.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
        hashtable.put(EncodeHintType.MARGIN, 2);//余白
        //生成矩阵
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, qrSize,qrSize, hashtable);
        // Width and height are read back from the matrix instead of being assumed equal to qrSize.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Java zero-fills the array, so unset modules stay 0x00000000, which is fully transparent,
        // and only dark modules become opaque black.
        int[] pixels = new int[width * height];
        //下面这里按照二维码的算法，逐个生成二维码的图片，
        //两个for循环是图片横列扫描的结果

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // The index is row-major: in a 687-wide matrix, module (x=5, y=2) lands at
                    // 2*687+5 = 1379.
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the pending timed refresh so that no fetch starts after the activity is gone.
		createHandler().removeMessages(REFRESH_QR_WHAT);
	}

	/**
	 * 设置屏幕亮度
	 */
	private void setScreenBrightness(Activity activity, int brightness) {

		WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
		layoutParams.screenBrightness = brightness * (1f / 255f);
		activity.getWindow().setAttributes(layoutParams);

	}
}
