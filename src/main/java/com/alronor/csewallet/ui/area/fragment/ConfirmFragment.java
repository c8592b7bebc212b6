/*
 * Shows the chosen city and company for confirmation and, when the login button is tapped, saves
 * that choice for the signed-in user on the server. bindData reads both models from the arguments
 * and fills the views. The click runs a task whose getResult calls updateUserArea and returns
 * either the updated user or the caught exception. setResult then either stores the user in the
 * local database, the session and the shared preferences and closes the host activity, or shows
 * the error text.
 */
package com.alronor.csewallet.ui.area.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.YiLogger;
import com.lms.support.util.SharedPrefsHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.OssManager;

import io.swagger.client.ApiException;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.AlreadyOpenCityModel;
import io.swagger.client.model.CartoonCompanyModel;
import io.swagger.client.model.UsersModel;

public class ConfirmFragment extends BaseFragment {

    @BindView(R.id.logoImg)
    ImageView logoImg;
    @BindView(R.id.cityTxt)
    TextView cityTxt;
    @BindView(R.id.companyTxt)
    TextView companyTxt;
    AlreadyOpenCityModel cityModel;
    CartoonCompanyModel companyModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_area_confirm, container, false);
        ButterKnife.bind(this, view);
        YiLogger.getInstance().debug("onCreateView");
        bindData();
        return view;
    }

    private void bindData() {
        // Both models must be present in the arguments under these keys. They are kept in fields
        // because the click handler reads their codes later.
        cityModel = (AlreadyOpenCityModel) getArguments().getSerializable("AlreadyOpenCityModel");
        companyModel = (CartoonCompanyModel) getArguments().getSerializable("CartoonCompanyModel");
        cityTxt.setText(cityModel.getCityname());
        companyTxt.setText(companyModel.getCname());
        // The company logo value is turned into a full image address by OssManager before loading.
        ImageLoader.loadImage(getActivity(), OssManager.getInstance().getOriginalUrl(companyModel.getLogo()), logoImg);
    }

    /**
     * The loading indicator shown here is dismissed only in setResult, on both the success and
     * error paths.
     */
    @OnClick(R.id.loginBtn)
    public void onViewClicked() {
        LoadingDialog.showLoading(getActivity());
        getTask().execute(new TaskRequest[]{new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                UsersApi api = new UsersApi();
                Object result;
                try {
                    // Sends the session's user number with the city code and company id read in
                    // bindData. An ApiException is returned instead of thrown so that setResult
                    // can show its message.
                    result = api.updateUserArea(UserSession.getInstance().getUno(), cityModel.getCitycode(), companyModel.getCartoonid());
                } catch (ApiException e) {
                    e.printStackTrace();
                    result = e;
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T object) {
                LoadingDialog.dismissLoading(getActivity());
                // Any result that is not a UsersModel is cast to ApiException, so getResult
                // must return only one of these two types.
                if (object instanceof UsersModel) {
                    UsersModel userModel = (UsersModel) object;
                    UserDao userManager = new UserDao();
                    // The returned user also replaces the stored local record.
                    userManager.update(userModel);
                    UserSession config = UserSession.getInstance();
                    config.setLogin(true);
                    config.setUid(userModel.getUno());
                    config.setPhone(userModel.getPhoneno());
                    config.setCartoonId(userModel.getCartoonid());
                    config.setCityCode(userModel.getCitycode());
                    config.setCityName(userModel.getCityname());
                    // Preferences are written after all the session setters so that the saved copy
                    // holds the new area.
                    SharedPrefsHelper.writePrefs(getActivity(), config);
                    // Finishing the host ends the whole area selection, not just this fragment.
                    getActivity().finish();
                } else {
                    ApiException e = (ApiException) object;
                    ToastUtils.showToast(getActivity(), e.getMessage());
                }
            }
        })});
    }
}
