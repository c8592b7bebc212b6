/*
 * Shows the outcome of a card recharge. onCreateView binds the views and copies the amount, old
 * and new balance, order id and card number from the fragment arguments, then showResult fills the
 * views with a fixed success state. Each amount goes through MoneyFormatter with a 元 suffix, and
 * the single button closes the host activity.
 */
package com.alronor.csewallet.nfc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.widget.IconTextView;

public class WriteResultFragment extends BaseFragment {
    @BindView(R.id.resultIconTxt)
    IconTextView resultIconTxt;
    @BindView(R.id.resultTipTxt)
    TextView resultTipTxt;
    @BindView(R.id.resultNameTxt)
    TextView resultNameTxt;
    @BindView(R.id.resultWayTxt)
    TextView resultWayTxt;
    @BindView(R.id.resultMoneyTxt)
    TextView resultMoneyTxt;
    @BindView(R.id.oldMoneyTxt)
    TextView oldMoneyTxt;
    @BindView(R.id.newMoneyTxt)
    TextView newMoneyTxt;
    @BindView(R.id.payInfoLinear)
    LinearLayout payInfoLinear;
    @BindView(R.id.resultBtn)
    Button resultBtn;



    /**
     * Copied from the arguments in onCreateView and read by showResult.
     */
    int money;
    long oldBalance;
    long newBalance;
    String orderId;
    String cardNo;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_nfc_write_result,container,false);
        // Binding has to come before showResult, because showResult writes to the bound view
        // fields.
        ButterKnife.bind(this,root);
        // The fragment must be created with arguments, or this bundle is null and the next line
        // throws. Bundle getters return 0 for a missing int or long key and null for a missing
        // string, so a missing key shows up as 0 or blank text instead of an error.
        Bundle bundle = getArguments();
        money =bundle.getInt("money");
        oldBalance = bundle.getLong("oldbalance");
        newBalance = bundle.getLong("newbalance");
        orderId = bundle.getString("orderid");
        cardNo = bundle.getString("cardno");
        showResult();

        return root;

    }

    public void showResult(){
        resultIconTxt.setText(R.string.icon_czcg);
        resultIconTxt.setTextColor(getResources().getColor(R.color.colorAccent));
        resultTipTxt.setText(R.string.recharge_success);
        payInfoLinear.setVisibility(View.VISIBLE);
        UserDao userDao = new UserDao();
        userDao.getCurrentUser();
        // The card number fills the "way" field of the result.
        resultWayTxt.setText(cardNo);
        resultMoneyTxt.setText(MoneyFormatter.format(money) + "元");
        oldMoneyTxt.setText(MoneyFormatter.format((int)oldBalance) + "元");
        newMoneyTxt.setText(MoneyFormatter.format((int)newBalance) + "元");
        resultBtn.setText(R.string.finish);
        resultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not only this fragment.
                WriteResultFragment.this.getActivity().finish();
            }
        });
    }
}
