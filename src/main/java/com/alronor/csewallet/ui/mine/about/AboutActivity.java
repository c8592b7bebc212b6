/*
 * Shows the app's about screen: the app name from package info, a customer-service phone number,
 * and a version tip filled by a background update check started in onCreate. A tap on the version
 * row reuses the cached AppVersionModel or runs the same check again. When the server reports a
 * version code above 24, it opens a dialog that links to the download URL. Other rows open the
 * feedback screen, web pages, or a one-entry dialog that starts a CALL_PHONE permission request.
 * That result returns through onRequestPermissionsResult to the PermissionHelper, whose grant
 * callback dials the stored number.
 */
package com.alronor.csewallet.ui.mine.about;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.PackageUtils;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.PermissionHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.webview.CommonWebActivity;

import io.swagger.client.ApiException;
import io.swagger.client.api.SysApi;
import io.swagger.client.model.AppVersionModel;
import io.swagger.client.model.ServiceModel;
import io.swagger.client.model.UsersModel;

public class AboutActivity extends BaseActivity {
    private static final int REQUEST_CODE_PLACEHOLDER = 1;
    /**
     * Passed to PermissionHelper with the CALL_PHONE request; onRequestPermissionsResult forwards
     * only results that carry this code.
     */
    private static final int REQUEST_CODE_CALL_PERMISSION = 2;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.setvicePhoneTxt)
    TextView phoneTxt;
    @BindView(R.id.copyRightTxt)
    TextView copyRightTxt;
    @BindView(R.id.versionTipTxt)
    TextView versionTipTxt;
    @BindView(R.id.avatarImg)
    ImageView avatarImg;
    @BindView(R.id.versionTxt)
    TextView versionTxt;
    UsersModel userModel;
    private UsersModel user;
    /**
     * Null until a check returns an AppVersionModel. It is set by loadAppVersion or by the
     * version-row fallback, and read by showUpdateDialog without a null check.
     */
    AppVersionModel appVersion;
    /**
     * Created anew each time the phone entry is chosen and null before that, so permission results
     * that arrive earlier are ignored.
     */
    PermissionHelper phoneCallHelper;
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(getString(R.string.about)+getString(R.string.app_name));
        user = new UserDao().getCurrentUser();
        ServiceModel service = new ServiceDao().load();
        // The number is shown only when a user is loaded and a service record is stored; otherwise
        // the text is cleared. The service dialog lists whatever this view holds.
        if(user != null && service != null){
            phoneTxt.setText(service.getServicephone());
        }else{
            phoneTxt.setText("");
        }
        nameTxt.setText(PackageUtils.getAppInfo(this).getName());
        versionTxt.setText("");
        // Runs asynchronously. Until setResult fires, appVersion stays null, and a tap on the
        // version row sends its own request.
        loadAppVersion();
    }

    @OnClick({R.id.versionGridLayout, R.id.adviseGridLayout, R.id.belongingInfoGridLayout, R.id.officeSiteTxt, R.id.ruleTxt, R.id.serviceGridLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.versionGridLayout:
                // The constant 24 is both sent to the server and used as the threshold. For
                // example, a cached versioncode of 25 opens the update dialog, while 24 or lower
                // shows the up-to-date toast.
                if(appVersion!=null) {
                    if (appVersion.getVersioncode() > 24) {
                        showUpdateDialog();
                    } else {
                        ToastUtils.showToast(AboutActivity.this, R.string.version_real);

                    }
                }else{
                    // No cached model yet, because the first check is still pending or returned
                    // something else. Ask again, and on success show the dialog straight away.
                    getTask().execute(new TaskRequest(new ObjectCallback() {
                        @Override
                        public <T> T getResult() {
                            SysApi sysApi = new SysApi();
                            try {
                                Object o = sysApi.checkAppUpdate("android", getPackageName(), 24);
                                return (T)o;
                            } catch (ApiException e) {
                                e.printStackTrace();
                                // The ApiException is returned instead of thrown, so setResult
                                // receives a value that is not an AppVersionModel and takes the
                                // up-to-date branch.
                                return (T)e;
                            }
                        }

                        @Override
                        public <T> void setResult(T data) {
                            if (data instanceof AppVersionModel){
                                // Caching the model lets the next tap skip the network call.
                                appVersion = (AppVersionModel) data;
                                if (appVersion.getVersioncode() > 24) {
                                    appVersion = (AppVersionModel) data;
                                    showUpdateDialog();
                                } else {
                                    versionTipTxt.setText(R.string.version_real);
                                    ToastUtils.showToast(AboutActivity.this, R.string.version_real);

                                }
                            }else{
                                versionTipTxt.setText(R.string.version_real);
                                ToastUtils.showToast(AboutActivity.this, R.string.version_real);
                            }
                        }
                    }));
                }
                break;
            case R.id.adviseGridLayout:
                startActivity(new Intent(this, AdviseRepotActivity.class));
                break;
            case R.id. officeSiteTxt:
                Intent intent = new Intent(this, CommonWebActivity.class);
                // CommonWebActivity receives the page kind in the type extra and the title in
                // IS_HTML_TITLE.
                intent.putExtra("type", CommonWebActivity.WebPageType.OFFICE_SITE);
                intent.putExtra("IS_HTML_TITLE", getString(R.string.office_site));
                startActivity(intent);
                break;
            case R.id.ruleTxt:
                intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("type", CommonWebActivity.WebPageType.SERVICE_RULE);
                intent.putExtra("IS_HTML_TITLE", getString(R.string.service_rule));
                startActivity(intent);
                break;
            case R.id.serviceGridLayout:
                // The list holds one entry, the displayed phone text, so item 0 is the only
                // selection that proceeds.
                DialogHelper.showListDialog(AboutActivity.this, null, new CharSequence[]{phoneTxt.getText()}, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(DialogInterface dialog, int item, boolean isChecked) {
                        if (item == 0) {
                            phoneCallHelper = new PermissionHelper(AboutActivity.this);
                            phoneCallHelper.setCallback(new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    YiLogger.getInstance().info("onRequestSuccess");
                                    callServicePhone();
                                }

                                @Override
                                public void onDenied() {
                                }


                            });
                            // The formatted string is the message handed to the helper with the
                            // request; the answer comes back through onRequestPermissionsResult
                            // below.
                            phoneCallHelper.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_CALL_PERMISSION,
                                    String.format(getString(R.string.permission_request),
                                            ""));
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only this request code reaches the helper, and only once a dialog choice has created it.
        switch (requestCode) {
            case REQUEST_CODE_CALL_PERMISSION:
                if (phoneCallHelper != null) {
                    phoneCallHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
        }
    }
    /**
     * Makes the same server call as the version-row fallback, but on success it only updates the
     * tip. When versioncode exceeds 24, the tip becomes a white "new" label on a red round
     * background; otherwise it shows the up-to-date string. Any other result leaves appVersion as
     * it was.
     */
    public void loadAppVersion() {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                SysApi sysApi = new SysApi();
                try {
                    Object o = sysApi.checkAppUpdate("android", getPackageName(), 24);
                    return (T)o;
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T)e;
                }
            }

            @Override
            public <T> void setResult(T data) {
                if (data instanceof AppVersionModel){
                    appVersion = (AppVersionModel) data;
                    if (appVersion.getVersioncode() > 24) {
                        versionTipTxt.setText("new");
                        versionTipTxt.setTextColor(getResources().getColor(R.color.white));
                        versionTipTxt.setBackgroundResource(R.drawable.shape_bg_red_round);
                    } else {
                        versionTipTxt.setText(R.string.version_real);
                    }
                }else{
                    versionTipTxt.setText(R.string.version_real);
                }
            }
        }));
    }

            /**
             * Builds the message from localized labels, the server's version name and its
             * formatted creation date. On confirm, it opens the server-provided URL with an
             * ACTION_VIEW intent so the system picks the handler. appVersion must already be set.
             */
            public void showUpdateDialog(){
                String str1 = getString(R.string.current_version);
                String str2 = getString(R.string.new_version);
                String str3 = appVersion.getVersion();
                String str4 = getString(R.string.update_time);
                String str5 = DateFormatter.formatDate(appVersion.getCreatat());
                String contentStr = str1 + "" +
                         str2 + str3 +
                        "" + str4 + str5;
                DialogHelper.showMessage(AboutActivity.this, getString(R.string.version_update), contentStr,
                        new DialogHelper.ConfirmListener() {
                            @Override
                            public void onPositive() {
                                Intent intent= new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(appVersion.getUrl());
                                intent.setData(content_url);
                                startActivity(intent);
                            }

                            @Override
                            public void onNegative() {
                            }
                        });
            }
    /**
     * Reloads the service record instead of reading phoneTxt, and does nothing if the record or
     * its number is missing. ACTION_DIAL only fills in the dialer; the user still places the call.
     */
    public void callServicePhone() {
        ServiceModel model = new ServiceDao().load();
        if (model!=null&&!TextUtils.isEmpty(model.getServicephone())) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getServicephone()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
