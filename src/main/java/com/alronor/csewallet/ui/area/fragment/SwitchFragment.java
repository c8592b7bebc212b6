/*
 * Shows the city and company the user wants to move to and, after several checks, asks the host
 * activity to carry out the switch. bindData loads the current user from the local database and
 * reads the city and company models from the arguments; these three fields feed the click handling
 * and the server check. A tap on switchBtn must pass the agreement checkbox, the balance limit and
 * a confirmation dialog in that order, and only then does requestSwitchCheck ask the server
 * through checkSwitchArea. A result code of 0 hands the city code and company id to
 * AreaListener.onSwitchArea, and an ApiException is shown as a toast.
 */
package com.alronor.csewallet.ui.area.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.area.AreaListener;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.webview.CommonWebActivity;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.OssManager;

import io.swagger.client.ApiException;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.AlreadyOpenCityModel;
import io.swagger.client.model.CartoonCompanyModel;
import io.swagger.client.model.SuccessModel;
import io.swagger.client.model.UsersModel;

public class SwitchFragment extends BaseFragment {

    @BindView(R.id.logoImg)
    ImageView logoImg;
    @BindView(R.id.cityTxt)
    TextView cityTxt;
    @BindView(R.id.companyTxt)
    TextView companyTxt;
    @BindView(R.id.dealCheckBox)
    CheckBox dealCheckBox;
    UsersModel userModel;
    AlreadyOpenCityModel cityModel;
    CartoonCompanyModel companyModel;
    AreaListener areaListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area_switch, container, false);
        ButterKnife.bind(this, view);
        bindData();
        return view;
    }

    private void bindData() {
        // Reads the stored user; later checks call getBalance and getPhoneno on it without a null
        // check.
        userModel = new UserDao().getCurrentUser();
        cityModel = (AlreadyOpenCityModel) getArguments().getSerializable("AlreadyOpenCityModel");
        companyModel = (CartoonCompanyModel) getArguments().getSerializable("CartoonCompanyModel");
        cityTxt.setText(cityModel.getCityname());
        companyTxt.setText(companyModel.getCname());
        ImageLoader.loadImage(getActivity(), OssManager.getInstance().getOriginalUrl(companyModel.getLogo()), logoImg);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // As in the city list, the host must implement AreaListener, or attaching throws.
        if (context instanceof AreaListener) {
            areaListener = (AreaListener) context;
        } else {
            throw new NullPointerException("AreaActivity must implements OnAreaListener!");
        }
    }


    @OnClick({R.id.dealTxt, R.id.switchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dealTxt:
                // The agreement text opens in the shared web page screen, with the switch-city
                // page type and a title taken from resources.
                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                intent.putExtra("type", CommonWebActivity.WebPageType.SWITCH_CITY);
                intent.putExtra("IS_HTML_TITLE", getString(R.string.deal2));
                startActivity(intent);
                break;
            case R.id.switchBtn:
                // The agreement check comes first, so an unchecked box stops the flow before the
                // balance is looked at.
                if (!dealCheckBox.isChecked()) {
                    ToastUtils.showToast(getActivity(), R.string.no_provate_pro2);
                    return;
                }
                // Only the integer part of the balance in yuan is compared (the balance is in fen),
                // so a balance of 500.99 still passes and 501 is blocked.
                if (userModel.getBalance().intValue() / 100 > 500) {
                    DialogHelper.showMessage(getActivity(), getString(R.string.switch_area_tip4));
                    return;
                }

                // The switch is checked with the server only after the user confirms; cancel does
                // nothing.
                DialogHelper.showConfirmDialog(getActivity(), null, getString(R.string.switch_area_tip1), getString(R.string.switch_area_tip2),
                        getString(R.string.switch_area_tip3), new DialogHelper.ConfirmListener() {
                            @Override
                            public void onPositive() {
                                LoadingDialog.showLoading(getActivity());
                                requestSwitchCheck();
                            }

                            @Override
                            public void onNegative() {
                            }
                        });
                break;
            default:
                break;
        }
    }


    /**
     * 校验是否能够切换城市
     */
    public void requestSwitchCheck() {
        // It dismisses the loading indicator but never shows it, so callers must show it themselves.
        getTask().execute(new TaskRequest[]{new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                UsersApi usersApi = new UsersApi();
                Object object;
                try {
                    // The phone number comes from the user loaded in bindData, so the check is
                    // made for the locally stored account.
                    object = usersApi.checkSwitchArea(userModel.getPhoneno(), Integer.valueOf(7));
                } catch (ApiException e) {
                    e.printStackTrace();
                    // The exception is returned rather than thrown so that setResult can tell it
                    // apart from a SuccessModel by its type.
                    object = e;
                }
                return (T) object;
            }

            @Override
            public <T> void setResult(T object) {
                // Dismisses the loading shown by onPositive before the result is handled, on both
                // paths.
                LoadingDialog.dismissLoading(getActivity());
                // Any other result is cast to ApiException, so getResult must return only these
                // two types.
                if (object instanceof SuccessModel) {
                    SuccessModel successModel = (SuccessModel) object;
                    if (successModel.getCode() == 0) {//满足切换条件，继续切换
                        // A code other than 0 returns without any message. areaListener is null
                        // only if the fragment was never attached.
                        if (null != areaListener) {
                            // Only the codes are handed over; this fragment makes no switch
                            // request itself.
                            areaListener.onSwitchArea(cityModel.getCitycode(), companyModel.getCartoonid());
                        }
                    }
                } else {
                    ApiException e = (ApiException) object;
                    ToastUtils.showToast(getActivity(), e.getMessage());
                }
            }
        })});
    }
}
