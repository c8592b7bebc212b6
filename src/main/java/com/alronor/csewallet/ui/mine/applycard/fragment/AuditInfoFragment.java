/*
 * Shows the state of a card application and lets the user cancel it, edit it again, read the
 * handling remark or pick the application. The view is filled once from the fragment arguments.
 * With "isUsers" true it shows the stored user from "usersModel". Otherwise it shows
 * "applyCardModel" and branches on its status, which chooses the visible action texts, sets the
 * session's approval flag, saves the session to shared preferences and, for some statuses, posts
 * an ApplyCardNotifyEvent on the default EventBus. The host activity must implement
 * AuditInfoListener, or attaching throws.
 */
package com.alronor.csewallet.ui.mine.applycard.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.lms.support.util.SharedPrefsHelper;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.model.event.ApplyCardNotifyEvent;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.mine.applycard.CardInfoEditActivity;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.ApiException;
import io.swagger.client.api.MaincardApi;
import io.swagger.client.model.ApplyCardModel;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.ServiceModel;
import io.swagger.client.model.UsersModel;

import org.greenrobot.eventbus.EventBus;

public class AuditInfoFragment extends BaseFragment {
    @BindView(R.id.avatarImg)
    ImageView avatarImg;
    @BindView(R.id.nameTxt)
    IconTextView nameTxt;
    @BindView(R.id.cardTypeTxt)
    TextView cardTypeTxt;
    @BindView(R.id.logoImg)
    ImageView logoImg;
    @BindView(R.id.companyTxt)
    TextView companyTxt;
    @BindView(R.id.statusTxt)
    TextView statusTxt;
    @BindView(R.id.errorLookTxt)
    TextView errorLookTxt;
    @BindView(R.id.infoEditTxt)
    TextView infoEditTxt;
    @BindView(R.id.patSeuTxt)
    TextView patSeuTxt;
    @BindView(R.id.cancelApplyTxt)
    TextView cancelApplyTxt;

    /**
     * Set in onAttach from the host activity, so it is non-null once the fragment is attached.
     */
    AuditInfoListener listener;
    /**
     * Stays null when the fragment shows a stored user, so the click actions that use it then get
     * null.
     */
    ApplyCardModel applyCardModel;
    UsersModel usersModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_apply_audit, container, false);
        ButterKnife.bind(this, view);

        // Runs on every view creation, so status side effects such as saving the session and
        // posting events repeat each time the view is rebuilt.
        showAuditInfo();
        return view;
    }

    private void showAuditInfo() {
        // Read in both branches. The approved status below also writes into this object, so that
        // status needs the argument too.
        usersModel = (UsersModel) getArguments().getSerializable("usersModel");
        // The returned record's getters are called directly, so a stored service record must exist
        // before this fragment is shown.
        ServiceModel serviceModel = new ServiceDao().load();
        ImageLoader.loadImage(getActivity(), OssManager.getInstance().getOriginalUrl(serviceModel.getServicelog()), logoImg);
        companyTxt.setText(serviceModel.getServicename());

        // The default of false means a missing flag selects the application branch.
        if (getArguments().getBoolean("isUsers", false)) {
            cardTypeTxt.setText(usersModel.getMaincardname());

            ImageLoader.loadAvatar(getActivity(), OssManager.getInstance().getOriginalUrl(usersModel.getAvatar()), avatarImg);
            nameTxt.setText(MoneyFormatter.formatNickname(getContext(), usersModel.getNickname(), usersModel.getGender()));
            statusTxt.setText(getString(R.string.audit_status2, DateFormatter.formatDate(usersModel.getAfterat())));
        } else {
            applyCardModel = (ApplyCardModel) getArguments().getSerializable("applyCardModel");
            cardTypeTxt.setText(applyCardModel.getMaincardname());

            ImageLoader.loadAvatar(getActivity(), OssManager.getInstance().getOriginalUrl(applyCardModel.getAvatar()), avatarImg);
            nameTxt.setText(MoneyFormatter.formatNickname(getContext(), applyCardModel.getRealname(), applyCardModel.getGender()));
            // Each numbered branch below sets the approval flag on this shared session before it
            // is written out.
            UserSession userSession = UserSession.getInstance();
            switch (applyCardModel.getStatus()) {
                // Status 1 shows only the cancel action.
                case 1:
                    statusTxt.setText(R.string.audit_status1);
                    cancelApplyTxt.setVisibility(View.VISIBLE);
                    userSession.setCardApproved(false);
                    break;
                // Status 2 copies the application's date, name, gender, card name and avatar into
                // the stored user and saves it, then posts the event built with true.
                case 2:
                    statusTxt.setText(getString(R.string.audit_status2, DateFormatter.formatDate(applyCardModel.getAfterat())));
                    UserDao userDao = new UserDao();
                    usersModel.setAfterat(applyCardModel.getAfterat());
                    usersModel.setNickname(applyCardModel.getRealname());
                    usersModel.setGender(applyCardModel.getGender());
                    usersModel.setMaincardname(applyCardModel.getMaincardname());
                    usersModel.setAvatar(applyCardModel.getAvatar());
                    userDao.update(usersModel);
                    userSession.setCardApproved(true);
                    EventBus.getDefault().post(new ApplyCardNotifyEvent(true));
                    break;
                // Status 3 shows edit, cancel and the remark link, which opens the handling remark
                // in a dialog.
                case 3:
                    statusTxt.setText(R.string.audit_status3);
                    infoEditTxt.setVisibility(View.VISIBLE);
                    cancelApplyTxt.setVisibility(View.VISIBLE);
                    errorLookTxt.setVisibility(View.VISIBLE);
                    userSession.setCardApproved(false);
                    break;
                // Status 4 shows the edit action with the reapply label and posts the event built
                // with no arguments.
                case 4:
                    infoEditTxt.setVisibility(View.VISIBLE);
                    infoEditTxt.setText(R.string.again_apply_card);
                    statusTxt.setText(R.string.audit_status5);
                    userSession.setCardApproved(false);
                    EventBus.getDefault().post(new ApplyCardNotifyEvent());
                    break;
            }
            // Runs for every status value, including ones no case matches; those leave the views
            // and the flag as they were and still save the session.
            SharedPrefsHelper.writePrefs(getActivity(), userSession);
        }


    }

    /**
     * The binding sends the four ids here through debounced listeners, so each case is one action
     * text.
     */
    @OnClick({R.id.cancelApplyTxt, R.id.errorLookTxt, R.id.infoEditTxt, R.id.patSeuTxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.patSeuTxt:
                // Passes applyCardModel, which is null in the stored-user branch.
                selectApplyCard(applyCardModel);
                break;
            case R.id.cancelApplyTxt:
                cancelApply();
                break;
            case R.id.errorLookTxt:
                // The null check skips the dialog in the stored-user branch.
                if (applyCardModel != null)
                    DialogHelper.showMessage(getActivity(), getString(R.string.audit_status3), applyCardModel.getHandremark(), null);
                break;
            case R.id.infoEditTxt:
                // The editor gets the application, which is null in the stored-user branch, and
                // this activity is then closed, so going back does not return to this status
                // screen.
                Intent intent = new Intent(getActivity(), CardInfoEditActivity.class);
                intent.putExtra("applyCardModel", applyCardModel);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }

    /**
     * Asks for confirmation first. Only the positive button starts the request; the negative
     * button does nothing.
     */
    private void cancelApply() {
        DialogHelper.showMessage(getContext(), getString(R.string.is_cancel_apply), new DialogHelper.ConfirmListener() {
            @Override
            public void onPositive() {
                LoadingDialog.showLoading(getActivity());
                // getResult returns either the API's CommonModel or the caught ApiException, and
                // setResult tells them apart by type.
                getTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        MaincardApi api = new MaincardApi();
                        Object object = null;
                        try {
                            object = api.cancelApply();
                        } catch (ApiException e) {
                            object = e;
                            e.printStackTrace();
                        }
                        return (T) object;
                    }

                    @Override
                    public <T> void setResult(T result) {
                        // The loading dialog is closed before any branch runs, so success and
                        // failure both remove it.
                        LoadingDialog.dismissLoading(getActivity());
                        if (result instanceof CommonModel) {
                            CommonModel model = (CommonModel) result;
                            // Code 0 shows the success toast and closes the activity. Any other
                            // code is shown raw as the toast text; code 5, for example, shows "5".
                            if (model.getCode() == 0) {
                                ToastUtils.showToast(getContext(), R.string.cancel_apply_success);
                                getActivity().finish();
                            } else {
                                ToastUtils.showToast(getContext(), String.valueOf(model.getCode()));
                            }
                        } else {
                            // Results that are not a CommonModel, such as the caught ApiException,
                            // are turned into text by ErrorMessages.
                            ToastUtils.showToast(getContext(), ErrorMessages.getMessage(result));
                        }
                    }
                }));
            }

            @Override
            public void onNegative() {

            }
        });

    }

    /**
     * Forwards to the host and does nothing while the listener is unset.
     */
    public void selectApplyCard(ApplyCardModel applyCardModel) {
        if (listener != null) {
            listener.onApplyCardSelected(applyCardModel);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is refused at attach time with an
        // exception, so after attaching the listener is never null.
        if (context instanceof AuditInfoListener) {
            listener = (AuditInfoListener) context;
        } else {
            throw new NullPointerException("SelectCardActivity must implement OnPaySecureListener");
        }
    }

    /**
     * Implemented by the host activity to receive the chosen application.
     */
    public interface AuditInfoListener {
        void onApplyCardSelected(ApplyCardModel applyCardModel);
    }
}
