/*
 * Lets the user fill in or correct a card application: avatar, name, gender, certificate type and
 * number, and the certificate photos. A maincardModel extra starts a new application for that
 * card, while an applyCardModel extra prefills the form from an earlier application whose stored
 * images can be kept. Taps open the photo picker, whose results in onActivityResult set local
 * paths and previews; long presses enlarge the picked or stored image. submitApply validates the
 * form, then in a task checks the ID number, uploads newly picked photos through OssManager, calls
 * applyCard and lets setResult finish the screen or show a message.
 */
package com.alronor.csewallet.ui.mine.applycard;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.CircleCropTransformation;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.model.event.ApplyCardNotifyEvent;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.ImageCropper;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.util.PhotoPicker;
import com.alronor.csewallet.widget.PhotoViewDialog;

import io.swagger.client.ApiException;
import io.swagger.client.api.MaincardApi;
import io.swagger.client.model.ApplyCardModel;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.MaincardModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Description : 申请卡信息编辑
 * PackageName : com.alronor.csewallet.ui.mine.applycard
 */
public class CardInfoEditActivity extends BaseActivity {

    @BindView(R.id.avatarImg)
    ImageView avatarImg;

    @BindView(R.id.genderTxt)
    TextView genderTxt;

    @BindView(R.id.nameTypeTxt)
    TextView nameTypeTxt;

    @BindView(R.id.idPositiveImg)
    ImageView idPositiveImg;

    @BindView(R.id.idNegativeImg)
    ImageView idNegativeImg;

    @BindView(R.id.nameExt)
    YiEditText nameExt;

    @BindView(R.id.numberExt)
    YiEditText numberExt;

    @BindView(R.id.idHanderedImg)
    ImageView idHanderedImg;

    /**
     * Besides showing the handheld-photo row, its visibility is the flag submitApply reads to
     * decide whether the handheld photo is required and uploaded; onCreate makes it visible
     * whenever either extra is present.
     */
    @BindView(R.id.isinhandimgLinear)
    LinearLayout isinhandimgLinear;

    @BindView(R.id.proveimgLinear)
    LinearLayout proveimgLinear;

    @BindView(R.id.proveImg)
    ImageView proveImg;

    //卡信息
    MaincardModel maincardModel;

    //申请卡信息
    ApplyCardModel applyCardModel;

    /**
     * Local file paths picked in this session, set in onActivityResult. An empty value means no
     * new photo, and submitApply then reuses the matching image stored in applyCardModel instead
     * of uploading.
     */
    String avatarPath;
    String positivePath;
    String negativePath;
    String handheldPath;
    String provePath;

    /**
     * Comma-separated certificate type names taken from papername; the type dialog offers one
     * entry per part.
     */
    String cardTypes = "";
    /**
     * Distinct request codes let onActivityResult tell which picker returned; 0x10 is 16, and the
     * crop result uses the separate literal 1001.
     */
    private static final int REQUEST_AVATAR = 0x01;
    private static final int REQUEST_POSITIVE = 0x03;
    private static final int REQUEST_NEGATIVE = 0x06;
    private static final int REQUEST_HANDHELD = 0x08;
    private static final int REQUEST_PROVE = 0x10;

    int selectedIndex = 0;
    /**
     * Only the value 1 makes the proof photo mandatory in submitApply; with 0 a missing proof
     * photo is sent as the stored value or an empty string.
     */
    int proveRequired = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_info_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.apply_special_card);
        getRightTextButton().setText(R.string.submit);

        Intent intent = getIntent();
        // New application for a given card: the card is kept so its id can be sent with the
        // application.
        if (intent.hasExtra("maincardModel")) {
            maincardModel = (MaincardModel) getIntent().getSerializableExtra("maincardModel");
            //显示手持身份证照片
            isinhandimgLinear.setVisibility(View.VISIBLE);

            // A model without papername keeps cardTypes empty, so tapping the type row does not
            // throw on split.
            if (maincardModel.getPapername() != null) {
                cardTypes = maincardModel.getPapername();
            }
        }

        // Resubmission: every field and preview is filled from the earlier application. This
        // branch runs after the maincardModel one, so when both extras are present its papername
        // replaces the card's.
        if (intent.hasExtra("applyCardModel")) {
            applyCardModel = (ApplyCardModel) getIntent().getSerializableExtra("applyCardModel");
            //显示手持身份证照片
            isinhandimgLinear.setVisibility(View.VISIBLE);


            // The avatar loads the medium-size URL with a circle crop, while the certificate
            // photos below load OssManager's original-size URLs.
            ImageLoader.loadImageWithTransform(this, OssManager.getInstance().getMediumUrl(applyCardModel.getAvatar()), new CircleCropTransformation(this), avatarImg);
            // Gender code 1 shows the male label; any other code, including 0, shows the female
            // label.
            if (applyCardModel.getGender() == 1) {
                genderTxt.setText(R.string.male);
            } else {
                genderTxt.setText(R.string.female);
            }
            nameTypeTxt.setText(applyCardModel.getCardname());
            nameExt.setText(applyCardModel.getRealname());
            numberExt.setText(applyCardModel.getIdno());
            ImageLoader.loadImage((Object) this, (Object) OssManager.getInstance().getOriginalUrl(applyCardModel.getCardimga()), idPositiveImg);
            ImageLoader.loadImage((Object) this, (Object) OssManager.getInstance().getOriginalUrl(applyCardModel.getCardimgb()), idNegativeImg);
            // The handheld and proof images may be empty in a stored application, so they load
            // only when a value is present.
            if (!StringUtils.isEmpty(applyCardModel.getInhandimg())) {
                ImageLoader.loadImage((Object) this, (Object) OssManager.getInstance().getOriginalUrl(applyCardModel.getInhandimg()), idHanderedImg);
            }
            if (!StringUtils.isEmpty(applyCardModel.getOtherimg())) {
                ImageLoader.loadImage((Object) this, (Object) OssManager.getInstance().getOriginalUrl(applyCardModel.getOtherimg()), proveImg);
            }


            if (applyCardModel.getPapername() != null) {
                cardTypes = applyCardModel.getPapername();
            }
        }
    }

    /**
     * One handler for every tap target: photo views open the picker with their own request code,
     * the gender and type rows open choice dialogs, and the title's right button, labeled submit
     * in onCreate, sends the form.
     */
    @OnClick( {R.id.avatarGridLayout, R.id.genderGridLayout, R.id.idTypeLinear, R.id.idPositiveImg,
            R.id.idNegativeImg, R.id.personHanderedCorrectImg, R.id.personHanderedErrorImg,
            R.id.idHanderedImg, R.id.titleRightBtn, R.id.proveImg} )
    public void onClick(View view) {
        switch (view.getId()) {
            //上传头像
            case R.id.avatarGridLayout:
                // The picked photo comes back in onActivityResult under this request code.
                PhotoPicker.openPicker(this, REQUEST_AVATAR);
                break;

            //性别
            case R.id.genderGridLayout:
                // Preselects the current label in the dialog: -1 when no gender is shown yet, 0
                // for the male label, 1 for any other text.
                int selectedIndex = -1;
                if (!TextUtils.isEmpty(genderTxt.getText())) {
                    if (genderTxt.getText().equals(getString(R.string.male))) {
                        selectedIndex = 0;
                    } else {
                        selectedIndex = 1;
                    }
                }
                final CharSequence[] genders = {getString(R.string.male), getString(R.string.female)};
                DialogHelper.showSingleChoiceDialog(this, getString(R.string.gender_edit), genders, selectedIndex, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(DialogInterface dialog, int which, boolean isChecked) {
                        // which indexes genders, so 0 writes the male label and 1 the female
                        // label; submitApply later maps this text back to a code.
                        genderTxt.setText(genders[which]);
                    }
                });
                break;

                //选择证件类型
            case R.id.idTypeLinear:
                // For example "A,B" splits into two choices; an empty cardTypes splits into a
                // single empty string, so the dialog still opens with one blank entry.
                final String[] types = cardTypes.split(",");
                if (types != null && types.length > 0) {
                    DialogHelper.showListDialog(this, getString(R.string.card_apply_tip10), types, new DialogHelper.ItemSelectListener() {
                        @Override
                        public void onItemSelected(DialogInterface dialog, int which, boolean isChecked) {
                            nameTypeTxt.setText(types[which]);
                        }
                    });
                }
                break;

            //身份证正面
            case R.id.idPositiveImg:
                PhotoPicker.openPicker(this, REQUEST_POSITIVE);
                break;

            //身份证反面
            case R.id.idNegativeImg:
                PhotoPicker.openPicker(this, REQUEST_NEGATIVE);
                break;

            // Proof and handheld photos use the same picker flow as the ID sides, each with its
            // own request code.
            case R.id.proveImg:
                PhotoPicker.openPicker(this, REQUEST_PROVE);
                break;

            case R.id.idHanderedImg:
                PhotoPicker.openPicker(this, REQUEST_HANDHELD);
                break;

            //手持身份证-正确示例
            case R.id.personHanderedCorrectImg:
                // Shows a bundled sample of a correct handheld photo; the next case shows an
                // incorrect one.
                new PhotoViewDialog().showResDialog(this, R.mipmap.bg_id_correct);
                break;

            //手持身份证-错误示例
            case R.id.personHanderedErrorImg:
                new PhotoViewDialog().showResDialog(this, R.mipmap.bg_id_error);
                break;

            case R.id.titleRightBtn:
                submitApply();
                break;
        }
    }

    /**
     * Enlarges the image behind a long-pressed view: a path picked in this session wins over the
     * value stored in applyCardModel. Returning true consumes the press even when neither exists,
     * so no click follows; only an unlisted id returns false.
     */
    @OnLongClick({R.id.idPositiveImg, R.id.idNegativeImg, R.id.idHanderedImg, R.id.proveImg})
    public boolean OnLongClick(View v) {
        PhotoViewDialog dialog = new PhotoViewDialog();
        switch (v.getId()) {
            case R.id.idPositiveImg:
                if (!StringUtils.isEmpty(positivePath)) {
                    dialog.showUrlDialog(this, positivePath);
                    return true;
                }
                if (applyCardModel != null && !StringUtils.isEmpty(applyCardModel.getCardimga())) {
                    dialog.showUrlDialog(this, applyCardModel.getCardimga());
                }
                return true;

            case R.id.idNegativeImg:
                if (!StringUtils.isEmpty(negativePath)) {
                    dialog.showUrlDialog(this, negativePath);
                    return true;
                }
                if (applyCardModel != null && !StringUtils.isEmpty(applyCardModel.getCardimgb())) {
                    dialog.showUrlDialog(this, applyCardModel.getCardimgb());
                }
                return true;

            case R.id.idHanderedImg:
                if (!StringUtils.isEmpty(handheldPath)) {
                    dialog.showUrlDialog(this, handheldPath);
                    return true;
                }
                if (applyCardModel != null && !StringUtils.isEmpty(applyCardModel.getInhandimg())) {
                    dialog.showUrlDialog(this, applyCardModel.getInhandimg());
                }
                return true;

            case R.id.proveImg:
                if (!StringUtils.isEmpty(provePath)) {
                    dialog.showUrlDialog(this, provePath);
                    return true;
                }
                if (applyCardModel != null && !StringUtils.isEmpty(applyCardModel.getOtherimg())) {
                    dialog.showUrlDialog(this, applyCardModel.getOtherimg());
                }
                return true;

        }
        return false;
    }

    /**
     * Routes each picker result by request code to its path field and preview. The picker's
     * SELECTED_PHOTOS list is read only when data is non-null, and its first entry becomes the
     * chosen path; resultCode is not examined.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //读取头像
            case REQUEST_AVATAR:
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra(
                            "SELECTED_PHOTOS"
                    );
                    avatarPath = photos.get(0);
                    // asBitmap with a custom BitmapImageViewTarget lets setResource wrap the
                    // decoded bitmap in a circular drawable, so a newly picked avatar looks as
                    // round as the stored one drawn in onCreate.
                    Glide.with(this).load(avatarPath).asBitmap().dontAnimate().into(new BitmapImageViewTarget(avatarImg) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(CardInfoEditActivity.this.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            avatarImg.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                }
                break;

            //读取身份证正面
            case REQUEST_POSITIVE:
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra(
                            "SELECTED_PHOTOS"
                    );
                    positivePath = photos.get(0);
                    // centerCrop fills the preview box; the path itself is kept for upload when
                    // the form is submitted.
                    Glide.with(this).load(positivePath).centerCrop().into(idPositiveImg);
                }
                break;

            //读取身份证反面
            case REQUEST_NEGATIVE:
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra(
                            "SELECTED_PHOTOS"
                    );
                    negativePath = photos.get(0);
                    Glide.with(this).load(negativePath).centerCrop().into(idNegativeImg);
                }
                break;

            //手持身份证
            case REQUEST_HANDHELD:
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra(
                            "SELECTED_PHOTOS"
                    );
                     handheldPath = photos.get(0);
                    Glide.with(this).load(handheldPath).centerCrop().into(idHanderedImg);
                }
                break;

            //其它证明
            case REQUEST_PROVE:
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra(
                            "SELECTED_PHOTOS"
                    );
                    provePath = photos.get(0);
                    Glide.with(this).load(provePath).centerCrop().into(proveImg);
                }
                break;

            //裁剪后的头像
            case 1001:
                // Cropper result: the cropped image is read from the fixed file crop_file.jpg, and
                // avatarPath changes only if that file exists, so a missing output leaves the
                // previous avatar in place.
                Uri resultUri = ImageCropper.getCropOutputUri(this, "crop_file.jpg");
                if (resultUri != null && new File(resultUri.getPath()).exists()) {
                    avatarPath = resultUri.getPath();
                    Glide.with(this).load(avatarPath).into(avatarImg);
                }
                break;
        }

    }

    /**
     * Checks the form in a fixed order and toasts only the first missing item. Photo checks are
     * skipped when applyCardModel exists, because its stored images stand in for missing picks.
     * Only a fully valid form shows the loading dialog and starts the task.
     */
    private void submitApply() {
        if (TextUtils.isEmpty(avatarPath) && (applyCardModel == null)) {
            ToastUtils.showToast(this, R.string.card_apply_tip1);
        } else if (TextUtils.isEmpty(nameExt.getText().toString())) {
            ToastUtils.showToast(this, R.string.card_apply_tip2);
        } else if (TextUtils.isEmpty(genderTxt.getText().toString())) {
            ToastUtils.showToast(this, R.string.card_apply_tip3);
        } else if (TextUtils.isEmpty(numberExt.getText().toString())) {
            ToastUtils.showToast(this, R.string.card_apply_tip4);
        } else if (TextUtils.isEmpty(nameTypeTxt.getText().toString())) {
            ToastUtils.showToast(this, R.string.card_apply_tip10);
        } else if (TextUtils.isEmpty(positivePath) && (applyCardModel == null)) {
            ToastUtils.showToast(this, R.string.card_apply_tip5);
        } else if (TextUtils.isEmpty(negativePath) && (applyCardModel == null)) {
            ToastUtils.showToast(this, R.string.card_apply_tip6);
        } else if (isinhandimgLinear.getVisibility() == View.VISIBLE && TextUtils.isEmpty(handheldPath) && (applyCardModel == null)) {
            ToastUtils.showToast(this, R.string.card_apply_tip7);
        } else if (proveRequired == 1 && TextUtils.isEmpty(provePath) && (applyCardModel == null)) {
            ToastUtils.showToast(this, R.string.card_apply_tip9);
        } else {
            // Copied into a final local so the anonymous callback can read it; checkCard tests
            // this number before anything is uploaded.
            final String idNumber = numberExt.getText().toString();

            LoadingDialog.showLoading(this);
            getTask().execute(new TaskRequest(new ObjectCallback() {
                @Override
                public <T> T getResult() {
                    // result ends up as a message String, whatever applyCard returns, or the
                    // caught ApiException; setResult tells these apart with instanceof.
                    T result = null;

                    try {
                        MaincardApi api = new MaincardApi();

                        // A number that checkCard reports with isrealcard 1 stops here with a
                        // message, so no photo is uploaded and no application is sent.
                        if (api.checkCard(idNumber).getIsrealcard() == 1) {
                            result = (T) getString(R.string.isrealcard);
                        } else {
                            // Each image follows one pattern: upload the new local file and use
                            // the returned value, or fall back to the value stored in
                            // applyCardModel. The checks in submitApply leave applyCardModel
                            // non-null whenever the avatar, ID-side or handheld fallback is
                            // reached. An upload failure returns at once with that image's own
                            // error string.
                            String avatarUrl;
                            if (!TextUtils.isEmpty(avatarPath)) {
                                try {
                                    avatarUrl = OssManager.getInstance().uploadImage(avatarPath);
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                    return (T) getString(R.string.card_apply_error1);
                                } catch (ServiceException e) {
                                    e.printStackTrace();
                                    return (T) getString(R.string.card_apply_error1);
                                }

                            } else {
                                avatarUrl = applyCardModel.getAvatar();
                            }

                            String positivePicUrl;
                            if (!TextUtils.isEmpty(positivePath)) {
                                try {
                                    positivePicUrl = OssManager.getInstance().uploadImage(positivePath);
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                    return (T) getString(R.string.card_apply_error2);
                                } catch (ServiceException e) {
                                    e.printStackTrace();
                                    return (T) getString(R.string.card_apply_error2);
                                }

                            } else {
                                positivePicUrl = applyCardModel.getCardimga();
                            }

                            String negativePicUrl;
                            if (!TextUtils.isEmpty(negativePath)) {
                                try {
                                    negativePicUrl = OssManager.getInstance().uploadImage(negativePath);
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                    return (T) getString(R.string.card_apply_error3);
                                } catch (ServiceException e) {
                                    e.printStackTrace();
                                    return (T) getString(R.string.card_apply_error3);
                                }

                            } else {
                                negativePicUrl = applyCardModel.getCardimgb();
                            }

                            // Stays empty while the handheld row is hidden, so no handheld image
                            // is sent in that case.
                            String inHandUrl = "";
                            if (isinhandimgLinear.getVisibility() == View.VISIBLE) {
                                if (!TextUtils.isEmpty(handheldPath)) {
                                    try {
                                        inHandUrl = OssManager.getInstance().uploadImage(handheldPath);
                                    } catch(ClientException e) {
                                        e.printStackTrace();
                                        return (T) getString(R.string.card_apply_error4);
                                    } catch (ServiceException e) {
                                        e.printStackTrace();
                                        return (T) getString(R.string.card_apply_error4);
                                    }
                                } else {
                                    inHandUrl = applyCardModel.getInhandimg();
                                }
                            }

                            // The proof photo is optional here: without a new pick or a stored
                            // value it stays empty, and the checks below do not reject that.
                            String proveUrl = "";
                            if (!TextUtils.isEmpty(provePath)) {
                                try {
                                    proveUrl = OssManager.getInstance().uploadImage(provePath);
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                    return (T) getString(R.string.card_apply_error5);
                                } catch (ServiceException e) {
                                    e.printStackTrace();
                                    return (T) getString(R.string.card_apply_error5);
                                }
                            } else {
                                if (applyCardModel != null) {
                                    proveUrl = applyCardModel.getOtherimg();
                                }
                            }

                            // Rejects empty final values, for example a resubmitted application
                            // whose stored field is blank; each image maps to its own error
                            // string, in the same order as the uploads.
                            if (TextUtils.isEmpty(avatarUrl)) {
                                result = (T) getString(R.string.card_apply_error1);
                            } else if (TextUtils.isEmpty(positivePicUrl)) {
                                result = (T) getString(R.string.card_apply_error2);
                            } else if (TextUtils.isEmpty(negativePicUrl)) {
                                result = (T) getString(R.string.card_apply_error3);
                            } else if (isinhandimgLinear.getVisibility() == View.VISIBLE && TextUtils.isEmpty(inHandUrl)) {
                                result = (T) getString(R.string.card_apply_error4);
                            } else {
                                // Maps the displayed label back to a gender code by comparing it
                                // with two literal strings: the first gives 1 and the second 0,
                                // and text matching neither sends 2.
                                int gender = 2;
                                switch (genderTxt.getText().toString()) {
                                    case "男":
                                        gender = 1;
                                        break;

                                    case "女":
                                        gender = 0;
                                        break;

                                    default:
                                        gender = 2;
                                        break;
                                }

                                //补充申请
                                Integer maincardId = 0;
                                // The card id defaults to 0, comes from maincardModel for a new
                                // application, and is replaced by applyCardModel's maincardid when
                                // resubmitting, since that check runs last.
                                if (maincardModel != null) {
                                    maincardId = maincardModel.getId();
                                }

                                if (applyCardModel != null) {
                                    maincardId = applyCardModel.getMaincardid();
                                }

                                // Sends the text fields read straight from the views, together
                                // with the resolved image values and the card id; the returned
                                // object becomes the value passed to setResult.
                                result = (T) api.applyCard(
                                        nameExt.getText().toString(),
                                        avatarUrl,
                                        nameTypeTxt.getText().toString(),
                                        numberExt.getText().toString(),
                                        gender,
                                        positivePicUrl,
                                        negativePicUrl,
                                        inHandUrl,
                                        maincardId,
                                        proveUrl
                                );
                            }
                        }
                    } catch (ApiException e) {
                        e.printStackTrace();
                        // The exception itself becomes the result, so setResult falls through to
                        // ErrorMessages for it.
                        result = (T) e;
                    }

                    return result;
                }

                // Receives getResult's value and first closes the loading dialog opened in
                // submitApply, whatever the outcome.
                @Override
                public <T> void setResult(T t) {
                    LoadingDialog.dismissLoading(CardInfoEditActivity.this);

                    if (t instanceof CommonModel) {
                        CommonModel commonModel = (CommonModel) t;
                        // Only code 0 finishes the screen. A nonzero code shows an error message.
                        if (commonModel.getCode() == 0) {
                            // Only a resubmission posts ApplyCardNotifyEvent, so EventBus
                            // subscribers learn that the earlier application was sent again; a new
                            // application just toasts and finishes.
                            if (getIntent().hasExtra("applyCardModel")) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ApplyCardNotifyEvent());
                            }
                            ToastUtils.showToast(CardInfoEditActivity.this, getString(R.string.card_apply_tip8));
                            finish();
                        } else {
                            ToastUtils.showToast(CardInfoEditActivity.this, ErrorMessages.getMessage(commonModel));
                        }
                    } else if (t instanceof String) {
                        String message = String.valueOf(t);
                        // The issocial and isrealcard messages appear in a dialog, while upload
                        // and other error strings are only toasted.
                        if (message.equals(getString(R.string.issocial)) || message.equals(getString(R.string.isrealcard))) {
                            DialogHelper.showMessage(CardInfoEditActivity.this, message);
                        } else {
                            ToastUtils.showToast(CardInfoEditActivity.this, message);
                        }
                    } else {
                        // Anything else, such as the ApiException from getResult, is turned into
                        // text by ErrorMessages.
                        ToastUtils.showToast(CardInfoEditActivity.this, ErrorMessages.getMessage(t));
                    }
                }
            }));
        }
    }
}
