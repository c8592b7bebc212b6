/*
 * Chooses what the card application screen shows in its single rootFrame container. It decides
 * from the stored user when a local check is enough, and from the server's application record
 * otherwise. As the user moves through sub-card lists, the fee payment and its result, it swaps
 * fragments to match. checkCardStatus picks the first fragment on each resume while nothing is
 * stacked, and the fragments call back through the two listener interfaces to push a sub-card list
 * or the pay screen onto the back stack. A payment result arrives as an EventBus event and
 * replaces the content outside the back stack, and goBack unwinds all of this for both the title
 * button and the back key.
 */
package com.alronor.csewallet.ui.mine.applycard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.DateUtils;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.model.event.PayResult2Event;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.mine.applycard.fragment.AuditInfoFragment;
import com.alronor.csewallet.ui.mine.applycard.fragment.PaySecureFragment;
import com.alronor.csewallet.ui.mine.applycard.fragment.SelectCardFragment;
import com.alronor.csewallet.ui.recharge.fragment.RechargeResultFragment;

import io.swagger.client.ApiException;
import io.swagger.client.api.MaincardApi;
import io.swagger.client.model.ApplyCardModel;
import io.swagger.client.model.MaincardModel;
import io.swagger.client.model.UsersModel;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectCardActivity extends BaseActivity implements AuditInfoFragment.AuditInfoListener, SelectCardFragment.SelectCardListener{

    FragmentManager fragmentManager;
    /**
     * Set only by onMessageEvent and kept after the fragment is removed. goBack therefore tests
     * isAdded, not null, to tell whether the result is on screen.
     */
    RechargeResultFragment rechargeResultFragment;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through SelectCardActivity_ViewBinding, which wires the title's left button
        // to onClick.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so payment results are delivered for the
        // whole life of the activity, even while it is stopped.
        EventBus.getDefault().register(this);
        getTitleTextView().setText(R.string.apply_special_card);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the shown fragment follows the latest card or application
        // status after returning from another screen; the insurance fee's pay-way pick and pay
        // app return to its own screen and result.
        Fragment shown = fragmentManager.findFragmentById(R.id.rootFrame);
        // A non-empty back stack means onCardsSelected or onApplyCardSelected put a screen on top,
        // and skipping the check leaves that screen in place.
        if (fragmentManager.getBackStackEntryCount() == 0
                && !(shown instanceof PaySecureFragment || shown instanceof RechargeResultFragment)) {
            checkCardStatus();
        }
    }

    /**
     * Fragment changes here use commitAllowingStateLoss, so a result that lands after the activity
     * saved its state still swaps the fragment instead of throwing. The cost is that the change
     * can be lost on restore.
     */
    public void checkCardStatus(){
        //1.获取用户信息
        final UsersModel usersModel = new UserDao().getCurrentUser();
        //2.判断用户信息的后生效时间
        long afterat = 0;
        // An empty afterat leaves 0, and the current time is never below 0. For example, afterat
        // "" gives 0, so even a logged-in user goes to the server.
        if(!"".equals(usersModel.getAfterat())) {
            afterat = DateUtils.parseTime(usersModel.getAfterat());
        }
        YiLogger.getInstance().info("afterat:"+afterat+"\n"+"current:"+System.currentTimeMillis());
        // Both conditions must hold, so a logged-out user with a future afterat still goes to the
        // server.
        if( UserSession.getInstance().isLogin() && System.currentTimeMillis() < afterat){
            //已有卡
            getTitleTextView().setText(R.string.mine_special_card);
            AuditInfoFragment fragment = new AuditInfoFragment();
            Bundle bundle = new Bundle();
            // isUsers true marks arguments that carry only usersModel, unlike the server branch,
            // which adds applyCardModel and sets it false.
            bundle.putBoolean("isUsers",true);
            bundle.putSerializable("usersModel", usersModel);
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.rootFrame, fragment).commitAllowingStateLoss();//显示审核资料fragment
        } else{
            //卡状态未知
            TaskRequest taskRequest = new TaskRequest(new ObjectCallback() {
                @Override
                public <T> T getResult() {
                    MaincardApi maincardApi = new MaincardApi();
                    ApplyCardModel applyCardModel = null;
                    try {
                        applyCardModel = maincardApi.getApplyInfo();
                    } catch (ApiException e) {
                        e.printStackTrace();
                        // Returning the exception instead of throwing lets setResult read its code
                        // and show a message.
                        return (T) e;
                    }
                    return (T) applyCardModel;
                }

                @Override
                public <T> void setResult(T object) {
                    // A null model from getApplyInfo fails both instanceof tests and ends in the
                    // last branch's toast.
                    if(object instanceof ApplyCardModel){
                        ApplyCardModel applyCardModel = (ApplyCardModel) object;
                        // Statuses 1 to 3 show the audit details with both models and isUsers
                        // false. Any other value, such as 0, shows the card list under the apply
                        // title.
                        switch (applyCardModel.getStatus()){
                            case 1:
                            case 2:
                            case 3: {
                                getTitleTextView().setText(R.string.mine_special_card);
                                AuditInfoFragment fragment = new AuditInfoFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("applyCardModel", applyCardModel);
                                bundle.putSerializable("usersModel", usersModel);
                                bundle.putBoolean("isUsers",false);
                                fragment.setArguments(bundle);
                                fragmentManager.beginTransaction().replace(R.id.rootFrame, fragment).commitAllowingStateLoss();//显示审核资料fragment
                                break;
                            }
                            default: {
                                getTitleTextView().setText(R.string.apply_special_card);
                                SelectCardFragment fragment =  new SelectCardFragment();
                                fragmentManager.beginTransaction().replace(R.id.rootFrame, fragment).commitAllowingStateLoss();//显示申请fragment
                                break;
                            }
                        }
                    } else if(object instanceof  ApiException){
                        int errorCode = ((ApiException) object).getCode();
                        // Code 1003 is handled like having no application and shows the card list,
                        // but the title stays as it was. Any other code shows its message and
                        // leaves rootFrame unchanged.
                        if(errorCode == 1003) {
                            SelectCardFragment fragment = new SelectCardFragment();
                            fragmentManager.beginTransaction().replace(R.id.rootFrame, fragment).commitAllowingStateLoss();//显示申请fragment
                        }else {
                            ToastUtils.showToast(SelectCardActivity.this,ErrorMessages.getMessage(object));
                        }
                    }else{
                        ToastUtils.showToast(SelectCardActivity.this,ErrorMessages.getMessage(object));
                    }
                }
            });
            getTask().execute(taskRequest);
        }
    }

    @OnClick(R.id.titleLeftbtn)
    public void onClick() {
        goBack();
    }

    /**
     * Both the title button and the hardware back key end up here: a sub-card list goes back to
     * its parent list, the insurance fee's result goes back to the application's status, else the
     * screen closes.
     */
    public void goBack(){
        if (rechargeResultFragment != null && rechargeResultFragment.isAdded()) {
            // The result stands outside the back stack: it leaves with the fee screen's entry, and
            // the status is checked again as on opening.
            fragmentManager.beginTransaction().remove(rechargeResultFragment).commitNow();
            // The removal and the pop both take effect at once, so the stack is already empty when
            // checkCardStatus queues its replace.
            fragmentManager.popBackStackImmediate();
            checkCardStatus();
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            // The pop is queued and reverses the last pushed transaction, taking away a sub-card
            // list or the pay screen.
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onApplyCardSelected(ApplyCardModel applyCardModel) {
        PaySecureFragment fragment = new PaySecureFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("applyCardModel", applyCardModel);
        fragment.setArguments(bundle);
        // On the back stack, so goBack returns to the audit screen.
        fragmentManager.beginTransaction().replace(R.id.rootFrame, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and handled by goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            goBack();
            return true;
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCardsSelected(List<MaincardModel> subcards) {
        SelectCardFragment fragment = new SelectCardFragment();
        Bundle bundle = new Bundle();
        // The cast needs a list class that is Serializable, such as ArrayList; any other List type
        // throws ClassCastException here.
        bundle.putSerializable("subcards", (Serializable) subcards);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.rootFrame, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Subscribe
    public void onMessageEvent(PayResult2Event event){
        YiLogger.getInstance().info("onMessageEvent");
        rechargeResultFragment = new RechargeResultFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("money", event.money);
        bundle.putString("paychannel", event.paychannel);
        bundle.putString("orderid", event.orderid);
        rechargeResultFragment.setArguments(bundle);
        transaction.replace(R.id.rootFrame, rechargeResultFragment,"rechargeResultFragment").commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Unregistering drops the bus's reference to the destroyed activity and stops
        // onMessageEvent from being called on it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
