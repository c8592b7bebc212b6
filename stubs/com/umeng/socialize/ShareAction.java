// Stand-in for Umeng share (com.umeng.socialize, not served). Its share board reaches the social
// platforms' apps, which can't be had here, so open() hands the link to the host's own share
// sheet (a chooser over ACTION_SEND) with the title as subject and the description and link as
// text.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void open() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, web.getDescription() + " " + web.toUrl());
        activity.startActivity(Intent.createChooser(send, web.getTitle()));
    }
}
