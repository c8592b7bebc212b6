/*
 * Collects and submits one complaint. The complaint has free text, a phone number, one of six
 * types chosen from a dialog, and photos picked elsewhere. Photo paths are added through
 * onActivityResult under request code 1. imagePaths always starts with a placeholder entry, and
 * real paths follow it. On submit, each photo is uploaded to OSS inside a task, and then
 * addComplaints sends the returned keys. A successful result posts a ComplaintsModel on the
 * EventBus and closes the screen.
 */
package com.alronor.csewallet.ui.mine.report;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.YiEditText;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.mine.report.adapter.ReportImagesAdapter;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.util.RecyclerLayoutHelper;

import io.swagger.client.api.ComplaintsApi;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.ComplaintsModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RepotAddActivity extends BaseActivity {
    @BindView(R.id.contentExt)
    YiEditText contentExt;
    @BindView(R.id.phoneExt)
    YiEditText phoneExt;
    @BindView(R.id.imagesRecyclerView)
    RecyclerView imagesRecyclerView;
    @BindView(R.id.typeTxt)
    TextView typeTxt;

    /**
     * 0 means no type is chosen, and submitReport refuses that. The dialog sets 1 to 6.
     */
    int reportType = 0;

    List<String> imagePaths;
    ReportImagesAdapter imageAdapter;

    private String draftContent = "";
    private String draftPhone = "";
    private int pendingCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advise_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.report);

        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper();
        layoutHelper.setupLinearLayoutWithSpacing(this, imagesRecyclerView, LinearLayoutManager.HORIZONTAL, (int) getResources().getDimension(R.dimen.activity_horizontal_margin));

        contentExt.setSingleLine(false);

        imagePaths = new ArrayList<>();
        // Placeholder at index 0 ahead of the real photo paths. The upload loop starts at 1 to
        // skip it.
        imagePaths.add("add image");
        imageAdapter = new ReportImagesAdapter(this, imagePaths);
        imagesRecyclerView.setAdapter(imageAdapter);

    }

    /*************
     * 反馈
     *************/
    public void submitReport() {
        String feedback = contentExt.getText().toString();
        String mobile = phoneExt.getText().toString();
        // Content is checked before type. The phone number is sent as typed, even if empty.
        if (StringUtils.isEmpty(feedback)) {
            ToastUtils.showToast(this, R.string.advice_tip);
            return;
        } else if (reportType == 0) {
            ToastUtils.showToast(this, R.string.select_report_type);
            return;
        }
        LoadingDialog.showLoading(this);
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                // The photos go to OSS first; the complaint carries their object keys.
                String[] keys = new String[3];
                try {
                    // Photo i fills key slot i-1. With two photos, keys[0] and keys[1] are set and
                    // keys[2] stays null.
                    for (int i = 1; i < imagePaths.size(); i++) {
                        keys[i - 1] = OssManager.getInstance().uploadImage(imagePaths.get(i));
                    }
                    return (T) new ComplaintsApi().addComplaints(feedback, reportType, mobile, keys[0], keys[1], keys[2], null, null);
                } catch (Exception e) {
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(RepotAddActivity.this);
                // Only a CommonModel with code 0 counts as success. Any other result, including an
                // exception, shows a message and keeps the form open.
                if (result instanceof CommonModel && ((CommonModel) result).getCode() == 0) {
                    ToastUtils.showToast(RepotAddActivity.this, R.string.submit_success);
                    // The complaint list reloads on this event.
                    EventBus.getDefault().post(new ComplaintsModel());
                    finish();
                } else {
                    ToastUtils.showToast(RepotAddActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }

    @OnClick({R.id.typeGridLayout, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeGridLayout:
                final CharSequence[] types = {
                        getString(R.string.report_type01),
                        getString(R.string.report_type02),
                        getString(R.string.report_type03),
                        getString(R.string.report_type04),
                        getString(R.string.report_type05),
                        getString(R.string.report_type06)};
                DialogHelper.showListDialog(this, getString(R.string.select_report_type), types, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(DialogInterface dialog, int which, boolean isChecked) {
                        // Dialog positions 0 to 5 become types 1 to 6, keeping 0 for "not chosen".
                        reportType = which + 1;
                        typeTxt.setText(types[which]);
                    }
                });
                break;
            case R.id.submitBtn:
                submitReport();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 appends the picked paths after the existing ones, so the placeholder
        // stays first. A null Intent adds nothing.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    imagePaths.addAll(paths);
                    imageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
