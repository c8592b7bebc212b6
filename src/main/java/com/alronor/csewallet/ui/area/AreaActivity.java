/*
 * Walks the user through choosing a city and then a company, swapping fragments inside
 * R.id.rootLinear and keeping the title text in step with each screen. The OpenMode from the
 * "type" extra picks the titles and decides whether a chosen company leads to ConfirmFragment
 * (CARD_COMPANY) or SwitchFragment (CARD_COMPANY_AGAIN). onSwitchArea then moves on to
 * SmsFragment. loadCities fetches the cities into alreadyOpenCities for CityFragment, and
 * onCitySelected later indexes that same list. Each later screen is pushed on the back stack, and
 * goBack pops one level at a time and restores the matching title.
 */
package com.alronor.csewallet.ui.area;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.area.fragment.CityFragment;
import com.alronor.csewallet.ui.area.fragment.CompanyFragment;
import com.alronor.csewallet.ui.area.fragment.ConfirmFragment;
import com.alronor.csewallet.ui.area.fragment.SwitchFragment;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.base.SmsFragment;

import io.swagger.client.ApiException;
import io.swagger.client.api.CityApi;
import io.swagger.client.model.AlreadyOpenCityModel;
import io.swagger.client.model.CartoonCompanyModel;

import java.io.Serializable;
import java.util.List;

public class AreaActivity extends BaseActivity implements AreaListener {

    FragmentManager fragmentManager;
    CityFragment cityFragment;//城市列表
    CompanyFragment companyFragment;//公司列表
    SwitchFragment switchFragment;//切换地区
    ConfirmFragment confirmFragment;//确认城市
    SmsFragment smsFragment;//短信验证

    /**
     * Filled by the last successful loadCities; onCitySelected reads its position argument as an
     * index into this list, so the order shown to the user must match it.
     */
    List<AlreadyOpenCityModel> alreadyOpenCities;
    OpenMode openMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getBackTextButton().setText(R.string.icon_zuojiantou);

        // The launching intent must carry an OpenMode under "type": a missing extra leaves
        // openMode null, and the equals calls here and in later callbacks throw
        // NullPointerException.
        openMode = (OpenMode) getIntent().getSerializableExtra("type");
        if (openMode.equals(OpenMode.CARD_COMPANY)) {//开卡
            getTitleTextView().setText(R.string.open_card_city2);
        } else if (openMode.equals(OpenMode.CARD_COMPANY_AGAIN)) {//切换地区
            getTitleTextView().setText(R.string.open_card_city3);
        } else {
            getTitleTextView().setText(R.string.open_card_city);
        }

        fragmentManager = getSupportFragmentManager();
        loadCities();
    }

    /**
     * Shows a loading dialog and hands the request to the task helper; getResult makes the API
     * call and setResult receives its value, dismisses the dialog, and either shows the city list
     * or toasts the error message.
     */
    public void loadCities() {
        LoadingDialog.showLoading(this);
        getTask().execute(new TaskRequest[]{new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                Object object = null;
                try {
                    CityApi api = new CityApi();
                    object = api.getAlreadyOpenCity();
                } catch (ApiException e) {
                    // The exception is returned as the result so setResult can tell failure
                    // from success by type.
                    object = e;
                    e.printStackTrace();
                }
                return (T) object;
            }

            @Override
            public <T> void setResult(T t) {
                LoadingDialog.dismissLoading(AreaActivity.this);

                // A List result means the call succeeded; any other result is treated as the
                // ApiException returned from getResult.
                if (t instanceof List) {
                    alreadyOpenCities = (List<AlreadyOpenCityModel>) t;

                    cityFragment = new CityFragment();
                    Bundle bundle = new Bundle();
                    // The cast is needed because putSerializable takes a Serializable, and it
                    // throws ClassCastException at run time if the list the API returns is not
                    // serializable.
                    bundle.putSerializable("AlreadyOpenCityModels", (Serializable) alreadyOpenCities);
                    cityFragment.setArguments(bundle);
                    // The city screen is not put on the back stack, so popping the company screen
                    // returns here and goBack then finishes the activity. commitAllowingStateLoss
                    // lets the commit run even after the activity state was saved, though the
                    // change can then be lost on restore.
                    fragmentManager.beginTransaction()
                            .replace(R.id.rootLinear, cityFragment, "cityFragment")
                            .commitAllowingStateLoss();
                } else {
                    ApiException e = (ApiException) t;
                    ToastUtils.showToast(AreaActivity.this, e.getMessage());
                }
            }
        })});
    }

    //城市选择绑定开通对应的反馈
    @Override
    public void onCitySelected(int position) {
        // Same three-way title choice as in onCreate, but with the company-step strings; modes
        // other than the two card modes keep open_card_city.
        if (openMode.equals(OpenMode.CARD_COMPANY)) {//开卡
            getTitleTextView().setText(R.string.open_card_company2);
        } else if (openMode.equals(OpenMode.CARD_COMPANY_AGAIN)) {//切换地区
            getTitleTextView().setText(R.string.open_card_company3);
        } else {
            getTitleTextView().setText(R.string.open_card_city);
        }

        companyFragment = new CompanyFragment();
        Bundle bundle = new Bundle();
        // position indexes alreadyOpenCities, so position 2 passes the third loaded city to the
        // company list.
        bundle.putSerializable("AlreadyOpenCityModel", alreadyOpenCities.get(position));
        companyFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.rootLinear, companyFragment, "companyFragment");
        // This replace is recorded under the entry name "cityFragment", so one popBackStack brings
        // the city list back.
        fragmentTransaction.addToBackStack("cityFragment").commitAllowingStateLoss();
    }

    //公司选择绑定开通的反馈
    @Override
    public void onCompanySelected(AlreadyOpenCityModel alreadyOpenCityModel, CartoonCompanyModel cartoonCompanyModel) {
        // Only the two card modes move on; for CITY_START and CITY a company choice changes
        // nothing here.
        if (openMode.equals(OpenMode.CARD_COMPANY)) {//开卡
            getTitleTextView().setText(R.string.confirm_area);
            confirmFragment = new ConfirmFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("AlreadyOpenCityModel", alreadyOpenCityModel);
            bundle.putSerializable("CartoonCompanyModel", cartoonCompanyModel);
            confirmFragment.setArguments(bundle);
            fragmentManager.beginTransaction()
                    .replace(R.id.rootLinear, confirmFragment, "confirmFragment")
                    .addToBackStack("confirmFragment")
                    .commitAllowingStateLoss();
        } else if (openMode.equals(OpenMode.CARD_COMPANY_AGAIN)) {//切换地区
            getTitleTextView().setText(R.string.switch_area);

            switchFragment = new SwitchFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("AlreadyOpenCityModel", alreadyOpenCityModel);
            bundle.putSerializable("CartoonCompanyModel", cartoonCompanyModel);
            switchFragment.setArguments(bundle);
            fragmentManager.beginTransaction()
                    .replace(R.id.rootLinear, switchFragment, "switchFragment")
                    .addToBackStack("switchFragment")
                    .commitAllowingStateLoss();
        }
    }
    //发送验证码
    @Override
    public void onSwitchArea(Integer citycode, Integer cartoonid) {
        getTitleTextView().setText(R.string.switch_area_sms);

        smsFragment = new SmsFragment();
        Bundle bundle = new Bundle();
        // putInt unboxes citycode and cartoonid, so a null argument throws NullPointerException
        // here.
        bundle.putInt("citycode",citycode);
        bundle.putInt("cartoonid",cartoonid);
        bundle.putInt("type",7);//更换地区的验证
        smsFragment.setArguments(bundle);
        fragmentManager.beginTransaction()
                .replace(R.id.rootLinear, smsFragment, "smsFragment")
                .addToBackStack("smsFragment")
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.titleLeftbtn)
    public void onClick() {
        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (true) and routed through goBack, so each pop also restores the
        // title; other keys keep their default handling.
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    /**
     * Checks the deepest screen first (SMS, then switch or confirm, then company) and finishes the
     * activity when only the city list, or nothing, is showing.
     */
    public void goBack() {
        // The fragment fields keep their last instance after a pop, so the isAdded and isVisible
        // checks are what make only the screen currently in place match.
        if (smsFragment != null && smsFragment.isAdded()) {
            fragmentManager.popBackStack();
            getTitleTextView().setText(R.string.switch_area);
        } else if (switchFragment != null && switchFragment.isVisible()) {
            // Both the switch and the confirm screen pop back to the company list, hence the
            // company-step titles.
            fragmentManager.popBackStack();

            if (openMode.equals(OpenMode.CARD_COMPANY)) {//开卡
                getTitleTextView().setText(R.string.open_card_company2);
            } else if (openMode.equals(OpenMode.CARD_COMPANY_AGAIN)) {//切换地区
                getTitleTextView().setText(R.string.open_card_company3);
            } else {
                getTitleTextView().setText(R.string.open_card_city);
            }
        } else if (confirmFragment != null && confirmFragment.isVisible()) {
            fragmentManager.popBackStack();

            if (openMode.equals(OpenMode.CARD_COMPANY)) {//开卡
                getTitleTextView().setText(R.string.open_card_company2);
            } else if (openMode.equals(OpenMode.CARD_COMPANY_AGAIN)) {//切换地区
                getTitleTextView().setText(R.string.open_card_company3);
            } else {
                getTitleTextView().setText(R.string.open_card_city);
            }
        } else if (companyFragment != null && companyFragment.isVisible()) {
            fragmentManager.popBackStack();

            if (openMode.equals(OpenMode.CARD_COMPANY)) {//开卡
                getTitleTextView().setText(R.string.open_card_city2);
            } else if (openMode.equals(OpenMode.CARD_COMPANY_AGAIN)) {//切换地区
                getTitleTextView().setText(R.string.open_card_city3);
            } else {
                getTitleTextView().setText(R.string.open_card_city);
            }
        } else {
            // Nothing deeper is in place: either the city list is showing, or loadCities failed
            // and the container is empty.
            finish();
        }
    }

    /**
     * The two card modes continue to company selection, while CITY_START and CITY end at the city
     * tap handled in CityAdapter.
     */
    public enum OpenMode {
        CARD_COMPANY, //开卡
        CARD_COMPANY_AGAIN,//重新选择城市(再次开卡)
        CITY_START,//启动开通城市
        CITY//开通城市
    }
}
