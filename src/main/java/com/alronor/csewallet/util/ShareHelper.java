/*
 * Wraps the share model's URL, title and content as one Umeng web link and opens the share board
 * over the stored activity. Each share call builds a new link from the model's current values.
 */
package com.alronor.csewallet.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import io.swagger.client.model.ShareModel;

/**
 * Shares the server's share link (title, content and URL) through Umeng's share board.
 */
public class ShareHelper {

    private final Activity activity;
    private final ShareModel shareModel;

    public ShareHelper(Activity activity, ShareModel shareModel) {
        this.activity = activity;
        this.shareModel = shareModel;
    }

    public void share() {
        UMWeb web = new UMWeb(shareModel.getUrl());
        web.setTitle(shareModel.getTitle());
        web.setDescription(shareModel.getContent());
        new ShareAction(activity).withMedia(web).open();
    }
}
