/*
 * Base activity that hosts one Weex page inside a native toolbar shell. onCreate reads the
 * serialized params map and the pageParams string from the launching intent, builds the loading
 * and error views, the content container, the toolbar with its back button and option/close
 * buttons, applies the theme colours and then renders the page URL built from baseUrl plus page.
 * Render callbacks from the instance drive the loading and error views through a delayed handler
 * message, and lifecycle, back, menu, permission and activity-result events are passed on to the
 * instance. Every intent this activity starts is rewritten by prepareIntentParams, so a child
 * inherits these params with overrides from its paramsStr extra. Activities are registered under
 * the mini-program id so that the close button can finish them together.
 */
package com.belvabex.mpweex.ui;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.belvabex.mpweex.util.StatusBarUtil;
import com.belvabex.mpweex.util.ActivityUtil;
import com.belvabex.mpweex.module.actionsheet.WXActionSheet;
import com.belvabex.mpweex.widget.WXAVLoadingIndicatorView;
import com.belvabex.mpweex.widget.WXDividerPaddingLinearLayout;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.R;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.dom.CSSShorthand;
import com.taobao.weex.ui.view.border.BorderDrawable;
import com.taobao.weex.utils.WXLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXAbstractActivity extends AppCompatActivity implements IWXRenderListener {

  /**
   * Message code for the delayed display of the loading view; the handler ignores messages with
   * any other what value.
   */
  protected static final int MSG_SHOW_LOADING = 256;

  /**
   * Parsed from the pageParams string extra; getPageParams hands the same extra to the instance as
   * the raw string.
   */
  protected JSONObject pageParams;
  protected JSONObject params;
  /**
   * The params theme object, or an empty one; applyTheme with update true merges new keys into
   * this same object.
   */
  protected JSONObject theme;
  /**
   * Set from the mpid param in renderPage, so it stays null until the first render; it is the key
   * for registering and unregistering with ActivityUtil.
   */
  protected String mpId;
  protected Toolbar toolbar;
  protected FrameLayout contentContainer;
  protected LinearLayout errorView;
  protected LinearLayout loadingView;
  protected WXSDKInstance weexInstance;
  /**
   * Tint list shared by the title and the nav icons; rebuilt only when getTintColorList is called
   * with refresh true.
   */
  private ColorStateList tintColors;
  private AppCompatImageView backIcon;
  private AppCompatImageView optionIcon;
  private AppCompatImageView closeIcon;

  protected AppCompatTextView titleView;
  private BorderDrawable navBorderDrawable;
  private GradientDrawable navDividerDrawable;
  protected WXActionSheet actionSheet;

  /**
   * renderPage posts MSG_SHOW_LOADING with a 300 ms delay and the render callbacks remove it, so
   * the loading view appears only when a load takes longer than that.
   */
  protected Handler handler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what){
        case MSG_SHOW_LOADING:
          loadingView.setVisibility(View.VISIBLE);
          break;
      }
    }
  };

  /**
   * Subclasses may return another layout; it must still contain the ids looked up by the hooks
   * they keep, and always the toolbar id used by initToolbar.
   */
  protected int getLayoutId(){
    return R.layout.mpweex_activity;
  }        
  
  /**
   * Runs after super.onCreate but before setContentView, for window settings that have to be made
   * before the content is inflated.
   */
  protected void preCreate(){
  }        
  
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    preCreate();
    setContentView(getLayoutId());

    try{
      // Any exception in this block is logged and stops the remaining steps, leaving the activity
      // shown with whatever had been built before it.
      params = new JSONObject((Map)getIntent().getSerializableExtra("params"));
      pageParams = JSONObject.parseObject(getIntent().getStringExtra("pageParams"));
      theme = params.getJSONObject("theme");
      if (theme == null){
        theme = new JSONObject();
      }

      // Order matters: the loading views and container must exist before renderPage, the toolbar
      // before the back and action buttons that are added to it, and the icons before applyTheme,
      // which tints them.
      initLoadingViews();
      initContainer();
      initToolbar();
      initBackButton();
      initActionBarButtons();
      applyTheme(theme, false);
      renderPage();

      // Registered after renderPage because mpId is only assigned there; when no render happens,
      // the key is null.
      ActivityUtil.addActivity(mpId, this);
    }catch (Exception e){
      WXLogUtils.e("weex", e);
    }
  }

  protected void initLoadingViews(){
    errorView = (LinearLayout) findViewById(R.id.mpweexErrorView);
    loadingView = (LinearLayout) findViewById(R.id.mpweexLoadView);
    // Retry rebuilds the whole instance through renderPage.
    findViewById(R.id.mpweexRetryBtn).setOnClickListener(new View.OnClickListener(){

      @Override
      public void onClick(View v) {
        renderPage();
      }
    });
  }

  protected void initContainer(){
    contentContainer = (FrameLayout) findViewById(R.id.mpweexContainer);
  }

  /**
   * Hook called once the new container is attached and the instance configured, just before
   * renderByUrl starts loading.
   */
  protected void onBeforeRender(){
  }

  /**
   * Also used by the retry button: the previous instance is destroyed before a new one is
   * built, and the error view is hidden again.
   */
  protected void renderPage() {
    // With no content container nothing is rendered, as when a subclass overrides initContainer to
    // do nothing.
    if (contentContainer != null){
      if (null != weexInstance){
        // The previous instance is destroyed so that a retry does not leave two instances running
        // for this activity.
        weexInstance.destroy();
      }
      if (errorView != null && loadingView != null) {
        errorView.setVisibility(View.GONE);
        // Re-arms the delayed loading display for this attempt; the error view comes back only
        // through onException.
        handler.sendEmptyMessageDelayed(MSG_SHOW_LOADING, 300);
      }

      RenderContainer container = new RenderContainer(this);
      mpId = params.getString("mpid");
      // The instance is keyed by the mini-program id, which the close button later reads back
      // through getMpId.
      weexInstance = new WXSDKInstance(this, mpId);
      weexInstance.registerRenderListener(this);
      weexInstance.setRenderContainer(container);
      weexInstance.setBundleUrl(params.getString("baseUrl"));
      weexInstance.setPageParams(pageParams);
      weexInstance.setParams(params);

      contentContainer.addView(container);
      
      onBeforeRender();

      // Loads the URL from getPageUrl asynchronously, with the pageParams string as the initial
      // data; results arrive through the IWXRenderListener callbacks below.
      weexInstance.renderByUrl("mpweex", getPageUrl(), null, getPageParams(), WXRenderStrategy.APPEND_ASYNC);
    }
  }

  @Override
  public void onViewCreated(WXSDKInstance instance, View view) {
    WXLogUtils.d(String.format("weex onViewCreated %s", view.hashCode()));
    if (contentContainer != null){
      // The root view is added directly to contentContainer, filling it, only when it is not
      // already attached to a parent.
      if (view.getParent() == null){
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentContainer.addView(view, lp);
      }
      contentContainer.requestLayout();
    }
  }

  @Override
  public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    if (loadingView != null) {
      // Cancelling the pending message keeps a render that finishes within 300 ms from ever
      // showing the loading view.
      handler.removeMessages(MSG_SHOW_LOADING);
      loadingView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    if (loadingView != null){
      loadingView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onException(WXSDKInstance instance, String errCode, String msg) {
    WXLogUtils.d(String.format("weex onException[%s]: %s", errCode, msg));
    // Only this error code switches to the error view and its retry button; every other code is
    // just logged and the loading state is left as it was.
    if ("-1002".equals(errCode)){
      if (loadingView != null && errorView != null){
        handler.removeMessages(MSG_SHOW_LOADING);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (weexInstance != null) {
      weexInstance.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // The instance gets first say on back presses; the activity closes only when onBackPressed() returns
    // false.
    if (weexInstance == null || !weexInstance.onBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if(null != weexInstance){
      weexInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (weexInstance != null) {
      return weexInstance.onCreateOptionsMenu(menu);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (null != weexInstance) {
      weexInstance.onActivityResume();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (null != weexInstance) {
      weexInstance.onActivityPause();
    }
  }

  @Override
  protected void onStop() {
    // The instance is told about the stop before super.onStop runs, while start, resume and pause
    // reach it after super.
    if (null != weexInstance) {
      weexInstance.onActivityStop();
    }
    super.onStop();
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (null != weexInstance) {
      weexInstance.onActivityStart();
    }
  }

  @Override
  protected void onDestroy() {
    try {
      // The sheet is dismissed and dropped before the instance is destroyed; an exception in any
      // of these steps is swallowed so super.onDestroy still runs.
      if (actionSheet != null && actionSheet.isVisible()){
        actionSheet.dismiss();
        actionSheet = null;
      }
      if (null != weexInstance) {
        weexInstance.onActivityDestroy();
      }
      ActivityUtil.removeActivity(mpId, this);
    } catch(Exception e){
      // cleanup failures are ignored
    }
    super.onDestroy();
  }

  /**
   * Joins the two parts without a separator, so page must carry its own leading slash: baseUrl
   * base with page /about.js gives base/about.js. When params has no page, the path of an intent
   * data URI with the scheme page is used instead.
   */
  protected String getPageUrl() {
    String baseUrl = params.getString("baseUrl");
    String page = params.getString("page");
    if (TextUtils.isEmpty(page)){
      Uri uri = getIntent().getData();
      if ("page".equals(uri.getScheme())){
        page = uri.getPath();
      }
    }
    return baseUrl+page;
  }

  /**
   * Returns the raw JSON string rather than the parsed pageParams field; renderPage passes it as
   * the instance's initial data.
   */
  protected String getPageParams(){
    String ret = getIntent().getStringExtra("pageParams");
    return ret;
  }
  
  /**
   * Builds the child's params from a clone of this activity's params, with overrides taken from
   * the JSON in the paramsStr extra; the prepareParamsed flag makes a second call on the same
   * intent return at once.
   */
  protected void prepareIntentParams(Intent intent){
    try {
      Boolean prepareParamsed = intent.getBooleanExtra("prepareParamsed", false);
      if (prepareParamsed){
        return;
      }
      intent.putExtra("prepareParamsed", true);
      JSONObject tmpParams = (JSONObject) params.clone();
      // If paramsStr is missing or not valid JSON, the exception is logged, no params extra is
      // written, and paramsStr is still removed at the end.
      JSONObject sourceParams = JSONObject.parseObject(intent.getStringExtra("paramsStr"));
      // title and page override the inherited values only when they are non-empty, so an empty
      // string keeps the parent's value.
      String key = "title";
      String v = sourceParams.getString(key);
      if (!TextUtils.isEmpty(v)){
        tmpParams.put(key, v);
      }
      key = "page";
      v = sourceParams.getString(key);
      if (!TextUtils.isEmpty(v)){
        tmpParams.put(key, v);
      }
      key = "pageParams";
      v = sourceParams.getString(key);
      if (!TextUtils.isEmpty(v)){
        // pageParams becomes its own string extra, which the child's onCreate parses into
        // pageParams.
        intent.putExtra(key, v);
      }
      String[] configKeys = {
          "baseUrl",
          "navBarTintColor",
          "navBarRightBgColor",
          "navBarRigntBorderWidth",
          "navBarRigntBorderColor",
          "navBarRightSplitColor",
          "navBarBgColor",
          "statusBarBgColor",
          "hideNavBar",
      };
      // Colours go into a copy of the theme, where applyTheme reads them; baseUrl and hideNavBar
      // are read at the top level.
      JSONObject tmpTheme = new JSONObject();
      // Starting from the parent's theme makes the child inherit every colour that paramsStr does
      // not set.
      if (params.getJSONObject("theme") != null){
        tmpTheme.putAll(params.getJSONObject("theme"));
      }
      // Example: paramsStr {"baseUrl":"b","navBarBgColor":"#FF000000"} gives the child
      // params.baseUrl b and theme.navBarBgColor #FF000000, both stored as strings, with all other
      // keys inherited.
      for (String k:configKeys) {
        v = sourceParams.getString(k);
        if (!TextUtils.isEmpty(v)){
          (k.equals("baseUrl") || k.equals("hideNavBar") ? tmpParams : tmpTheme).put(k, v);
        }
      }
      tmpParams.put("theme", tmpTheme);
      // Stored as a Serializable extra; a JSONObject is a Map, which matches the cast in onCreate.
      intent.putExtra("params", tmpParams);
    }catch (Exception e){
      WXLogUtils.e("weex prepare intent", e);
    }
    intent.removeExtra("paramsStr");
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    // Both launch paths rewrite the intent first and then play the forward slide transition.
    prepareIntentParams(intent);
    super.startActivityForResult(intent, requestCode);
    overridePendingTransition(R.anim.mpweex_slide_right_in, R.anim.mpweex_slide_left_out);
  }

  @Override
  public void startActivity(Intent intent) {
    prepareIntentParams(intent);
    super.startActivity(intent);
    overridePendingTransition(R.anim.mpweex_slide_right_in, R.anim.mpweex_slide_left_out);
  }

  /**
   * JSONObject然后取TextString，如果为空，设为default
   */
  private String getStringOr(JSONObject obj, String k, String _default){
    String s;
    // A null object, a missing key and an empty value all fall back to _default.
    if (obj != null){
      s = obj.getString(k);
      if (!TextUtils.isEmpty(s)){
        return s;
      }
    }
    return _default;
  }
  /**
   * Both states need state_enabled, and the pressed set comes first because a ColorStateList uses
   * the first state set that matches.
   */
  protected synchronized ColorStateList getTintColorList(JSONObject cfg, boolean refresh){
    if (tintColors == null || refresh) {
      int[][] states = new int[][]{
          new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled},
          new int[] {android.R.attr.state_enabled},
      };
      int color;
      try{
        // An unparsable navBarTintColor falls back to opaque white in the catch.
        String tint = getStringOr(cfg, "navBarTintColor", "#FFFFFFFF");
        color = Color.parseColor(tint);
      }catch (Exception e){
        color = 0xFFFFFFFF;
      }
      // The mask keeps the RGB bits and ANDs the alpha with 0x6F; the default white 0xFFFFFFFF
      // becomes 0x6FFFFFFF when pressed.
      int pressColor = 0x6fffffff&color;

      tintColors = new ColorStateList(
          states,
          new int[]{pressColor, color}
      );
    }
    return tintColors;
  }
  protected void initToolbar() {
    toolbar = (Toolbar) findViewById(R.id.mpweexToolbar);
    setSupportActionBar(toolbar);
    // Read as a Boolean wrapper, so a missing key gives null and the toolbar stays visible.
    Boolean hidden = params.getBoolean("hideNavBar");
    if (hidden != null && hidden.booleanValue()) {
      toolbar.setVisibility(View.GONE);
    }
    // Every built-in action-bar element is turned off so the toolbar shows only the views added
    // here and by initBackButton and initActionBarButtons.
    getSupportActionBar().setHomeButtonEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    getSupportActionBar().setDisplayUseLogoEnabled(false);
    getSupportActionBar().setDisplayShowCustomEnabled(false);
    getSupportActionBar().setDisplayShowHomeEnabled(false);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    LinearLayout titleContainer = new LinearLayout(this);

    Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL;
    titleContainer.setOrientation(LinearLayout.VERTICAL);
    titleContainer.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);

    titleContainer.setLayoutParams(lp);
    // The transition animates changes to this container, such as the loading indicator that
    // showLoading appends under the title.
    LayoutTransition trans = new LayoutTransition();
    titleContainer.setLayoutTransition(trans);

    titleView = new AppCompatTextView(this);
    titleContainer.addView(titleView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    titleView.setText(toolbar.getTitle());
    // Kept so showLoading can add its indicator beneath the title.
    navContainer = titleContainer;
    toolbar.addView(titleContainer);

    String title = params.getString("title");
    if (!TextUtils.isEmpty(title)){
      // setTitle reaches titleView through onTitleChanged below, which is why titleView is built
      // first.
      setTitle(title);
    }
  }

  @SuppressLint("RestrictedApi")
  public void applyTheme(JSONObject theme, boolean update){
    if (update){
      for (String k:theme.keySet()) {
        this.theme.put(k, theme.get(k));
      }
      params.put("theme", this.theme);
      theme = this.theme;
    }      
    
    // Passing refresh true rebuilds the shared tint list from the new theme; the icon calls below
    // pass false and reuse that same list.
    titleView.setTextColor(getTintColorList(theme, true));
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

    String bgColor = getStringOr(theme, "navBarBgColor", "#FF3F51B5");
    // Color.parseColor throws on an invalid string and nothing here catches it; during onCreate
    // that skips the remaining setup, renderPage included.
    toolbar.setBackgroundColor(Color.parseColor(bgColor));
    StatusBarUtil.setStatusBarColor(this, Color.parseColor(getStringOr(theme, "statusBarBgColor", "#FF303F9F")));
    // This method only ever passes true to setDarkTint.
    if (theme.getBooleanValue("statusBarDarkTint")){
      StatusBarUtil.setDarkTint(true, this);
    }

    if (loadingIndicator != null){
      try{
        // Reads this.theme; in onCreate and after an update merge it is the same object as the
        // theme parameter.
        String loadingColor = getStringOr(this.theme, "navBarTintColor", "#FFFFFFFF");
        loadingIndicator.setIndicatorColor(Color.parseColor(loadingColor));
      }catch (Exception e){
        loadingIndicator.setIndicatorColor(0xFFFFFFFF);
      }
    }

    if (backIcon != null){
      backIcon.setSupportImageTintList(getTintColorList(theme, false));
    }

    if (optionIcon != null){
      optionIcon.setSupportImageTintList(getTintColorList(theme, false));
    }

    if (closeIcon != null){
      closeIcon.setSupportImageTintList(getTintColorList(theme, false));
    }

    if (navBorderDrawable != null){
      String navBarRightBgColor = getStringOr(theme, "navBarRightBgColor", "#3F000000");
      navBorderDrawable.setColor(Color.parseColor(navBarRightBgColor));
      // A border is set only for a positive width; a missing key reads as 0.
      int navBarRigntBorderWidth = theme.getIntValue("navBarRigntBorderWidth");
      if (navBarRigntBorderWidth > 0){
        String navBarRigntBorderColor = getStringOr(theme, "navBarRigntBorderColor", "#FF000000");
        navBorderDrawable.setBorderWidth(CSSShorthand.EDGE.ALL, navBarRigntBorderWidth);
        navBorderDrawable.setBorderColor(CSSShorthand.EDGE.ALL, Color.parseColor(navBarRigntBorderColor));
      }
    }

    if (navDividerDrawable != null){
      String navBarRightSplitColor = getStringOr(theme, "navBarRightSplitColor", "#6FFFFFFF");
      navDividerDrawable.setColor(Color.parseColor(navBarRightSplitColor));
    }
  }

  /**
   * Keeps the custom title view in step with setTitle, since the built-in title display is
   * disabled.
   */
  @Override
  protected void onTitleChanged(CharSequence title, int color) {
    super.onTitleChanged(title, color);
    if (titleView != null) {
      titleView.setText(title);
    }
  }

  private LinearLayout navContainer;
  private WXAVLoadingIndicatorView loadingIndicator;
  private LinearLayout backButtonContainer;

  /**
   * Hides the indicator that showLoading created, if any; without a nav container nothing happens.
   */
  public void startLoading(){
    if (navContainer != null){
      if (loadingIndicator != null){
        loadingIndicator.hide();
      }
    }
  }
  
  /**
   * The first call creates the indicator with its minimum and maximum size both set to the
   * indicator dimensions, so it cannot stretch, colours it from navBarTintColor and appends it
   * under the title; later calls only show it again.
   */
  public void showLoading(){
    if (navContainer != null){
      if (loadingIndicator == null) {
        loadingIndicator = new WXAVLoadingIndicatorView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            (int) getResources().getDimension(R.dimen.mpweex_navbar_indicator_w),
            (int) getResources().getDimension(R.dimen.mpweex_navbar_indicator_h)
        );
        loadingIndicator.setLayoutParams(lp);
        loadingIndicator.setMaxWidth((int) getResources().getDimension(R.dimen.mpweex_navbar_indicator_w));
        loadingIndicator.setMinWidth((int) getResources().getDimension(R.dimen.mpweex_navbar_indicator_w));
        loadingIndicator.setMinHeight((int) getResources().getDimension(R.dimen.mpweex_navbar_indicator_h));
        loadingIndicator.setMaxHeight((int) getResources().getDimension(R.dimen.mpweex_navbar_indicator_h));

        try {
          String loadingColor = getStringOr(theme, "navBarTintColor", "#FFFFFFFF");
          loadingIndicator.setIndicatorColor(Color.parseColor(loadingColor));
        } catch (Exception e) {
          loadingIndicator.setIndicatorColor(0xFFFFFFFF);
        }

        navContainer.addView(loadingIndicator);
      } else {
        loadingIndicator.show();
      }
    }
  }

  /**
   * Hides the whole left container, so the click target disappears along with the icon.
   */
  public void hideBackButton(){
    if (backButtonContainer != null) {
      backButtonContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Adds a left-aligned clickable container with the back icon; clicks go through onBackPressed,
   * so the Weex instance can intercept them first. backIcon is stored for applyTheme to tint.
   */
  @SuppressLint("RestrictedApi")
  protected void initBackButton(){
    LinearLayout titleContainer = new LinearLayout(this);

    Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
    lp.leftMargin = (int) getResources().getDimension(R.dimen.mpweex_navbar_padding_lr);
    lp.gravity = Gravity.CENTER_VERTICAL|Gravity.LEFT;
    titleContainer.setMinimumWidth((int) getResources().getDimension(R.dimen.mpweex_navbar_icon_size));
    titleContainer.setOrientation(LinearLayout.HORIZONTAL);

    titleContainer.setLayoutParams(lp);

    AppCompatImageView imageView = new AppCompatImageView(this);
    imageView.setImageResource(R.drawable.mpweex_ic_back);
    LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(
        (int) getResources().getDimension(R.dimen.mpweex_navbar_back_icon_width),
        (int) getResources().getDimension(R.dimen.mpweex_navbar_icon_size)
        );
    int padding = (int) getResources().getDimension(R.dimen.mpweex_navbar_icon_padding);
    imageView.setPadding(padding, padding, padding, padding);  
    imageView.setLayoutParams(ivLp);
    titleContainer.addView(imageView);

    backIcon = imageView;
    toolbar.addView(titleContainer);
    titleContainer.setOnClickListener(new View.OnClickListener(){

      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    
    backButtonContainer = titleContainer;
  }

  /**
   * Width wraps the content but never drops below the icon size, so each icon is at least square;
   * padding2 sets the horizontal spacing.
   */
  @SuppressLint("RestrictedApi")
  private AppCompatImageView createNavIcon(int iconId){
    AppCompatImageView iconView = new AppCompatImageView(this);
    int padding = (int) getResources().getDimension(R.dimen.mpweex_navbar_icon_padding);
    int padding2 = (int) getResources().getDimension(R.dimen.mpweex_navbar_icon_padding2);
    int iconSize = (int) getResources().getDimension(R.dimen.mpweex_navbar_icon_size);
    LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        iconSize
    );
    iconLp.gravity = Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL;
    iconView.setLayoutParams(iconLp);
    iconView.setMinimumWidth(iconSize);
    iconView.setPadding(padding2, padding, padding2, padding);
    iconView.setImageResource(iconId);
    return iconView;
  }

  /**
   * Builds the right-hand button group: a rounded BorderDrawable background whose colour and
   * border applyTheme sets, and a divider drawn only between the option and close icons.
   */
  protected void initActionBarButtons(){
    WXDividerPaddingLinearLayout buttonsContainer = new WXDividerPaddingLinearLayout(this, LinearLayout.SHOW_DIVIDER_MIDDLE);
    buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
    Toolbar.LayoutParams lp = new Toolbar.LayoutParams(
        Toolbar.LayoutParams.WRAP_CONTENT,
        (int) getResources().getDimension(R.dimen.mpweex_navbar_icon_size));
    lp.rightMargin = (int) getResources().getDimension(R.dimen.mpweex_navbar_padding_lr);
    lp.gravity = Gravity.CENTER_VERTICAL|Gravity.RIGHT;
    buttonsContainer.setLayoutParams(lp);
    buttonsContainer.setDividerPaddingLeft((int) getResources().getDimension(R.dimen.mpweex_navbar_divider_padding));
    buttonsContainer.setDividerPaddingRight((int) getResources().getDimension(R.dimen.mpweex_navbar_divider_padding));
    
    float radius = getResources().getDimension(R.dimen.mpweex_navbar_radius);
    navBorderDrawable = new BorderDrawable();
    navBorderDrawable.setBorderRadius(CSSShorthand.CORNER.ALL, radius);
    buttonsContainer.setBackground(navBorderDrawable);
    
    navDividerDrawable = new GradientDrawable();
    // The 1x1 size gives the divider its thickness; its colour comes from navBarRightSplitColor in
    // applyTheme.
    navDividerDrawable.setSize(1, 1);
    buttonsContainer.setDividerDrawable(navDividerDrawable);


      optionIcon = createNavIcon(R.drawable.mpweex_ic_option);
    optionIcon.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        showOptionMenu();
      }
    });
    buttonsContainer.addView(optionIcon);

      closeIcon = createNavIcon(R.drawable.mpweex_ic_close);
    closeIcon.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        // Closes every activity registered under the instance's mini-program id; throws if no instance
        // exists yet.
        ActivityUtil.finishActivities(weexInstance.getMpId());
      }
    });
    buttonsContainer.addView(closeIcon);

    toolbar.addView(buttonsContainer);
  }

  /**
   * Index 0 is the cancel entry (type 1), index 1 the about entry with the app name, index 2 the
   * add entry; only index 1 has an action.
   */
  protected void showOptionMenu(){
    WXActionSheet.ActionSheetBuilder builder = WXActionSheet.createBuilder(this);
    builder.setMessage(getResources().getString(R.string.mpweex_option_menu_message));
    List<Map<String, Object>> items = new ArrayList<>();
    Map<String, Object> item = new HashMap<>();
    Map<String, Object> item1 = new HashMap<>();
    Map<String, Object> item2 = new HashMap<>();
    item.put("type", 1);
    item.put("message", getResources().getString(R.string.mpweex_cancel));
    
    item1.put("type", 0);
    item1.put("message", getResources().getString(R.string.mpweex_option_menu_about, params.getString("appname")));
    item2.put("type", 0);
    item2.put("message", getResources().getString(R.string.mpweex_option_menu_addto_mp));
    items.add(item);
    items.add(item1);
    items.add(item2);
    builder.setItems(items);
    builder.setListener(new WXActionSheet.OnActionSheetListener(){

      @Override
      public void onItemClick(int index, String item) {
        switch (index){
          case 1:
            // The about page is described only through paramsStr, so prepareIntentParams turns it
            // into params that inherit this activity's theme and mpid while overriding title,
            // baseUrl and page.
            Intent intent = new Intent(WXAbstractActivity.this, WXMpAboutActivity.class);            
            JSONObject params = new JSONObject();
            params.put("title", getResources().getString(R.string.mpweex_option_menu_about, WXAbstractActivity.this.params.getString("appname")));
            params.put("baseUrl", "https://host.example/app");
            params.put("page", "/about.js");
            intent.putExtra(
                "paramsStr", 
                params.toJSONString()
            );
            startActivity(intent);
            break;
        }
      }

      @Override
      public void onItemSelected(String item) {}

      @Override
      public void onCancel() {}
    });

    // Kept so that onDestroy can dismiss the sheet if it is still visible.
    actionSheet = builder.show();
  }
}
