/*
 * Shows a native about screen for a mini-program, filling the icon, name, description, category
 * and company views from the params object that the base activity parsed from the launching
 * intent. The container, action-bar-button and loading hooks are overridden to do nothing, so
 * contentContainer stays null and the base renderPage builds no Weex instance. initViews runs
 * after super.onCreate because params is only populated there.
 */
package com.belvabex.mpweex.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.weex.R;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;
import com.taobao.weex.utils.WXLogUtils;

public class WXAboutActivity extends WXAbstractActivity{
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.mpweex_activity_about;
  }

  private ImageView iconView;
  private TextView nameView;
  private TextView descView;
  @Override
  protected void initContainer() {
  }

  @Override
  protected void initActionBarButtons() {
  }

  @Override
  protected void initLoadingViews() {
  }

  /**
   * A null params, or any failing call, jumps to the catch, so the views after the failing step
   * are left unset and only a log line records it.
   */
  protected void initViews(){
    iconView = (ImageView) findViewById(R.id.mpweexIconImg);
    nameView = (TextView) findViewById(R.id.mpweexNameTxt);
    descView = (TextView) findViewById(R.id.mpweexDescTxt);
    TextView categoryView = (TextView) findViewById(R.id.mpweexCategoryTxt);
    TextView companyView = (TextView) findViewById(R.id.mpweexCompanyTxt);
    findViewById(R.id.enterMpBtn).setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
          finish();
      }
    });
    
    try{
      nameView.setText(params.getString("appname"));
      descView.setText(params.getString("appdesc"));
      categoryView.setText(params.getString("category"));
      companyView.setText(params.getString("company"));
      // The icon comes from the Weex image adapter registered with WXSDKEngine, loaded
      // asynchronously from the appicon value.
      WXSDKEngine.getIWXImgLoaderAdapter().setImage(this, params.getString("appicon"), iconView, WXImageQuality.AUTO, new WXImageStrategy());
    }catch (Exception e){
      WXLogUtils.e("weex setupData", e);
    }
  }

    /**
     * Plays the slide transition opposite to the one the base class uses when it starts
     * activities, so the screen leaves the way it came in.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.mpweex_slide_left_in, R.anim.mpweex_slide_right_out);
    }
}
