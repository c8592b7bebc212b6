/*
 * Screen listing withdrawal questions with their answers, all taken from string resources. In
 * onCreate, the two parallel id arrays are zipped by index into QaItem objects in qaItems.
 * QaAdapter then serves that list to the ListView, and getView reuses row views through a tagged
 * ViewHolder. The list must be filled before the adapter is attached, because the adapter reads
 * qaItems directly with no change notification.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalQAActivity extends BaseActivity {

    @BindView(R.id.tv_copyright_explaint)
    TextView tv_copyright_explaint;
    /**
     * Holds a pair of string resource ids, not text, so each row is resolved against the current
     * locale when setText is called.
     */
    class QaItem {
        public int questionResId;
        public int answerResId;
        public QaItem(int questionResId, int answerResId) {
            this.questionResId = questionResId;
            this.answerResId = answerResId;
        }
    }
    private QaAdapter adapter;
    private List<QaItem> qaItems = new ArrayList<QaItem>();

    class ViewHolder {
        @BindView(R.id.tv_question)
        TextView tv_question;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        public ViewHolder(View v) {
            ButterKnife.bind(this, v);

        }
    }
    /**
     * Entry i here pairs with entry i of answerResIds; both arrays must keep the same length and
     * order.
     */
    private int[] questionResIds = new int[]{R.string.withdrawal_q_1, R.string.withdrawal_q_2, R.string.withdrawal_q_3,
            R.string.withdrawal_q_4, R.string.withdrawal_q_5, R.string.withdrawal_q_6};
    private int[] answerResIds = new int[]{R.string.withdrawal_a_1, R.string.withdrawal_a_2, R.string.withdrawal_a_3,
            R.string.withdrawal_a_4, R.string.withdrawal_a_5, R.string.withdrawal_a_6};

    class QaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return qaItems.size();
        }

        @Override
        public Object getItem(int i) {
            return qaItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is just the position, which is valid because the list never changes after
            // onCreate.
            return i;
        }

        @Override
        public View getView(int pos, View v, ViewGroup viewGroup) {
            WithdrawalQAActivity.ViewHolder viewHolder = null;
            // A null convertView means the ListView has no row to recycle, so one is inflated and
            // its holder stored as a tag. A recycled row reuses the holder found in the tag, so
            // each row does only one view lookup.
            if (v == null) {
                // Inflating with a null parent means the row root's layout params from the XML are
                // not applied.
                v = LayoutInflater.from(WithdrawalQAActivity.this).inflate(R.layout.item_activity_qa, null);
                viewHolder = new WithdrawalQAActivity.ViewHolder(v);
                v.setTag(viewHolder);
            } else {
                viewHolder = (WithdrawalQAActivity.ViewHolder) v.getTag();
            }
            QaItem item = qaItems.get(pos);
            viewHolder.tv_question.setText(item.questionResId);
            viewHolder.tv_answer.setText(item.answerResId);
            return v;
        }
    }

    @BindView(R.id.mListView)
    ListView mListView;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WithdrawalQAActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_qa;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of mListView; the ButterKnife lookup assigns it, and
        // until then it is null.
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.withdrawal_qa_title);
        // The count comes from the question array alone, so a longer question array would throw
        // ArrayIndexOutOfBoundsException on answerResIds; with six of each the loop adds six
        // items.
        int count = questionResIds.length;
        for (int i = 0; i < count; i++) {
            QaItem item = new QaItem(questionResIds[i], answerResIds[i]);
            qaItems.add(item);
        }
        adapter = new QaAdapter();
        mListView.setAdapter(adapter);
    }
}
