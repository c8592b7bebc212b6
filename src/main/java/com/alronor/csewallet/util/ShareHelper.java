package com.alronor.csewallet.util;

import android.app.Activity;
import android.content.Intent;

import io.swagger.client.model.ShareModel;

/**
 * Shares the server's share text (title, content and link) through the apps the device offers.
 */
public class ShareHelper {

    private final Activity activity;
    private final ShareModel shareModel;

    public ShareHelper(Activity activity, ShareModel shareModel) {
        this.activity = activity;
        this.shareModel = shareModel;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareModel.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, shareModel.getContent() + " " + shareModel.getUrl());
        activity.startActivity(Intent.createChooser(intent, shareModel.getTitle()));
    }
}
