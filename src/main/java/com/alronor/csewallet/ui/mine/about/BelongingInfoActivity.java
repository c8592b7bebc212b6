/*
 * Fills the city, company, address and phone views from the stored service record, and leaves the
 * layout's defaults if no record exists. The introduction row opens IntroductionActivity. The
 * service row opens a one-entry dialog; choosing that entry asks a PermissionHelper for
 * CALL_PHONE, and the grant callback opens the dialer. Permission results are passed to that
 * helper from onRequestPermissionsResult.
 */
package com.alronor.csewallet.ui.mine.about;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.util.YiLogger;
import com.alronor.csewallet.util.PermissionHelper;
import com.lms.support.widget.DialogHelper;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.base.BaseActivity;

import io.swagger.client.model.ServiceModel;
import io.swagger.client.model.UsersModel;

public class BelongingInfoActivity extends BaseActivity {


    @BindView(R.id.cityTxt)
    TextView cityTxt;
    @BindView(R.id.companyTxt)
    TextView companyTxt;
    @BindView(R.id.addressTxt)
    TextView addressTxt;
    @BindView(R.id.setvicePhoneTxt)
    TextView setvicePhoneTxt;
    UsersModel user;
    /**
     * Null until the phone entry is chosen; a new helper replaces the old one on each choice.
     */
    PermissionHelper phoneCallHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_belonging_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.belonging_info);
        user = new UserDao().getCurrentUser();
        ServiceModel service = new ServiceDao().load();
        if (service != null) {
            cityTxt.setText(service.getCityname());
            companyTxt.setText(service.getServicename());
            addressTxt.setText(service.getAddress());
            setvicePhoneTxt.setText(service.getServicephone());
        }
    }

    @OnClick({R.id.introductionGrid, R.id.serviceGridLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.introductionGrid:
                startActivity(new Intent(this, IntroductionActivity.class));
                break;
            case R.id.serviceGridLayout:
                DialogHelper.showListDialog(BelongingInfoActivity.this, null, new CharSequence[]{setvicePhoneTxt.getText()}, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(DialogInterface dialog, int item, boolean isChecked) {
                        // The dialog lists only the displayed number, so index 0 is the only
                        // selection that starts the request.
                        if (item == 0) {
                            phoneCallHelper = new PermissionHelper(BelongingInfoActivity.this);
                            phoneCallHelper.setCallback(new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    YiLogger.getInstance().info("onRequestSuccess");
                                    // Dials the text on screen, not a freshly loaded record, so
                                    // the number matches what the dialog showed.
                                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + setvicePhoneTxt.getText())));
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                            // This overload takes only the permission list; the result still
                            // arrives through onRequestPermissionsResult below.
                            phoneCallHelper.requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The superclass runs first. Then every request code is forwarded to the helper, but only
        // once a dialog choice has created it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YiLogger.getInstance().info("onRequestPermissionsResult1");
        if (phoneCallHelper != null) {
            phoneCallHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
