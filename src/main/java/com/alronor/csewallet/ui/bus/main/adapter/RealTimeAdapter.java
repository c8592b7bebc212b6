/*
 * Lays out a RecyclerView of bus lines as a search header at position 0, one row per line, and a
 * clear footer right after the last line. getItemViewType, onCreateViewHolder, onBindViewHolder
 * and getItemCount must all share this layout of positions. Line rows open the line on a tap and
 * offer deletion on a long press, and the footer clears every line. Deleting and clearing update
 * both BusLineCache and the shared list, then redraw the whole list.
 */
package com.alronor.csewallet.ui.bus.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.widget.DialogHelper;
import com.alronor.csewallet.R;
import com.alronor.csewallet.cache.BusLineCache;
import com.alronor.csewallet.common.ClearViewHolder;
import com.alronor.csewallet.util.NavigationHelper;
import com.alronor.csewallet.ui.bus.line.LineSeachActivity;

import io.swagger.client.model.BusLineModel;

import java.util.List;

public class RealTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    /**
     * Shared with the caller and changed here by remove and clear, so the caller sees deletions
     * made from this list.
     */
    List<BusLineModel> lines ;

    public RealTimeAdapter(Activity activity , List<BusLineModel> lines) {
        this.activity = activity;
        this.lines = lines;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 lines: position 0 is the header, 1 to 3 are line rows of default type 0,
        // and 4 equals lines.size() + 1, the footer; with no lines the footer sits at position 1.
        switch (position) {
            // the first row is the search header
            case 0:
                return 10001 ;
            default:
                // the row after the last line is the clear footer
                if (position == lines.size() + 1) {
                    return 10003 ;
                }
                return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh ;
        switch (viewType) {
            case 10001:
                vh = new SearchViewHolder((LayoutInflater.from(activity).inflate(R.layout.item_search,parent,false))) ;
                break;
            case 10003:
                vh = new ClearViewHolder(parent) ;
                break;
            default:
                vh = new ContentViewHolder((LayoutInflater.from(activity).inflate(R.layout.item_real_time,parent,false))) ;
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header's tipTxt is not set here, unlike in NearAdapter, so it keeps whatever the
        // item_search layout provides.
        if(holder instanceof SearchViewHolder) {
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder ;
            searchViewHolder.searchLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, LineSeachActivity.class));
                }
            });
        } else if(holder instanceof ClearViewHolder) {
            ClearViewHolder clearViewHolder = (ClearViewHolder) holder;
            // The line count is read when the footer is bound, so ClearViewHolder receives the
            // size as of the last redraw, together with true and the clear callback.
            clearViewHolder.bind(lines.size(), true, new ClearViewHolder.OnClearListener() {
                @Override
                public void onClear() {
                    // The cache is emptied before the in-memory list, and after the redraw
                    // getItemCount returns 2, leaving only header and footer.
                    new BusLineCache().clearLines();
                    lines.clear();
                    notifyDataSetChanged();
                }
            }) ;

        } else {
            ContentViewHolder cHolder = (ContentViewHolder) holder ;
            // shift by one for the search header
            final int linePosition = position -1 ;
            final BusLineModel line = lines.get(linePosition) ;
            cHolder.lineTxt.setText(line.getLinename());
            cHolder.priceTxt.setText(line.getPrice());
            cHolder.startSiteTxt.setText(line.getStartname());
            cHolder.endSiteTxt.setText(line.getTerminusname());
            // The start_time and end_time strings act as format patterns, receiving getThefirst or
            // getTheend as their argument.
            cHolder.startTimeTxt.setText(String.format(activity.getString(R.string.start_time),line.getThefirst()));
            cHolder.endTimeTxt.setText(String.format(activity.getString(R.string.end_time),line.getTheend()));

            cHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lineid and isup are narrowed with intValue and passed as a pair, the same
                    // pair used below to delete the line from the cache.
                    new NavigationHelper().openLine(activity,line.getLineid().intValue(),line.getIsup().intValue());
                }
            });
            cHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogHelper.showMessage(activity, activity.getString(R.string.is_delete), new DialogHelper.ConfirmListener() {
                        @Override
                        public void onPositive() {
                            new BusLineCache().deleteLine(line.getLineid().intValue(),line.getIsup().intValue());
                            // linePosition was captured when the row was bound;
                            // notifyDataSetChanged then rebinds every row, so the rows after it
                            // pick up their new indices.
                            lines.remove(linePosition);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                    // The long press is consumed, so releasing it does not also open the line.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the header and footer: 3 lines give 5, and an empty list still gives
        // 2.
        return lines.size() + 2 ;
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.searchLinear)
        LinearLayout searchLinear;
        @BindView(R.id.tipTxt)
        TextView tipTxt;

        SearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.priceTxt)
        TextView priceTxt;
        @BindView(R.id.startSiteTxt)
        TextView startSiteTxt;
        @BindView(R.id.startTimeTxt)
        TextView startTimeTxt;
        @BindView(R.id.endSiteTxt)
        TextView endSiteTxt;
        @BindView(R.id.endTimeTxt)
        TextView endTimeTxt;
        @BindView(R.id.lineTxt)
        TextView lineTxt;
        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
