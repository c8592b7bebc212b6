/*
 * Shows one complaint, read from the "complaintsModel" extra, without editing. It fills in the
 * text, type, creation time and status, and turns up to three stored attachment keys into large
 * OSS image URLs. The image section appears only when at least one key is present.
 */
package com.alronor.csewallet.ui.mine.report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.util2.StringUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.mine.report.adapter.ReportImagesAdapter;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.util.RecyclerLayoutHelper;

import io.swagger.client.model.ComplaintsModel;

import java.util.ArrayList;
import java.util.List;

public class RepotDetailActivity extends BaseActivity {
    @BindView(R.id.typeTxt)
    TextView typeTxt;
    @BindView(R.id.timeTxt)
    TextView timeTxt;
    @BindView(R.id.statusTxt)
    TextView statusTxt;
    @BindView(R.id.contentTxt)
    TextView contentTxt;
    @BindView(R.id.imagesLinear)
    LinearLayout imagesLinear;
    @BindView(R.id.handlerLinear)
    LinearLayout handlerLinear;
    @BindView(R.id.imagesRecyclerView)
    RecyclerView imagesRecyclerView;
    @BindView(R.id.handerTimeTxt)
    TextView handerTimeTxt;
    @BindView(R.id.noteTxt)
    TextView noteTxt;

    List<String> imageUrls;
    ReportImagesAdapter imageAdapter;

    ComplaintsModel complaint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.report_detail);

        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper();
        layoutHelper.setupLinearLayoutWithSpacing(this, imagesRecyclerView, LinearLayoutManager.HORIZONTAL, (int) getResources().getDimension(R.dimen.activity_horizontal_margin));


        // The extra is read directly, so the complaint must have been passed by whoever started
        // this screen.
        complaint = (ComplaintsModel) getIntent().getSerializableExtra("complaintsModel");
        contentTxt.setText(complaint.getContent());

        imageUrls = new ArrayList<String>();

        // Attachments a, b and c are added in that order and empty ones are skipped, so the list
        // holds zero to three URLs.
        if (!StringUtils.isEmpty(complaint.getEnclosurea())) {
            imageUrls.add(OssManager.getInstance().getLargeUrl(complaint.getEnclosurea()));
        }

        if (!StringUtils.isEmpty(complaint.getEnclosureb())) {
            imageUrls.add(OssManager.getInstance().getLargeUrl(complaint.getEnclosureb()));
        }

        if (!StringUtils.isEmpty(complaint.getEnclosurec())) {
            imageUrls.add(OssManager.getInstance().getLargeUrl(complaint.getEnclosurec()));
        }

        // With no attachments, the whole image section is hidden instead of showing an empty list.
        if (imageUrls.size() == 0) {
            imagesLinear.setVisibility(View.GONE);
        } else {
            imagesLinear.setVisibility(View.VISIBLE);
            imageAdapter = new ReportImagesAdapter(this, imageUrls);
            // The delete button is turned off because this screen only displays the complaint.
            imageAdapter.setShowDeleteButton(false);
            imagesRecyclerView.setAdapter(imageAdapter);
        }

        typeTxt.setText(complaint.getTypename());
        timeTxt.setText(complaint.getCreatat());

        int statusMsgId = 0;
        // Status 1, 2 and 3 each map to their own label string.
        switch (complaint.getStatus()) {
            case 1:
                statusMsgId = R.string.report_status_be;
                break;
            case 2:
                statusMsgId = R.string.report_status_ed;
                break;
            case 3:
                statusMsgId = R.string.report_status_ing;
                break;
        }

        statusTxt.setText(statusMsgId);


    }
}
