/*
 * Lists bus lines; each row shows the name, the price, both end stops and their first and last
 * times, and a tap opens the line by its id and direction flag. The list is held by reference and
 * edited in place when a stored line is deleted. Edit mode is read when a row is bound, so after
 * setEditMode the caller must rebind for rows already on screen to gain or lose the long press.
 */
package com.alronor.csewallet.ui.bus.line.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lms.support.widget.DialogHelper;
import com.alronor.csewallet.R;
import com.alronor.csewallet.cache.BusLineCache;
import com.alronor.csewallet.util.NavigationHelper;

import io.swagger.client.model.BusLineModel;

import java.util.List;

/**
 * Bus lines found by number, or the stored lines while in edit mode; a tap opens the line, and in
 * edit mode a long press removes the stored line.
 */
public class LineSearchAdapter extends RecyclerView.Adapter<LineSearchAdapter.ViewHolder> {

    Activity activity;
    List<BusLineModel> lines;
    /**
     * Only controls whether rows get a long-press delete; taps work the same in both modes.
     */
    boolean editMode;

    public LineSearchAdapter(Activity activity, List<BusLineModel> lines) {
        this.activity = activity;
        this.lines = lines;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_real_time, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BusLineModel line = lines.get(position);
        holder.bind(activity, line);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLineid and getIsup are unboxed here, so a line missing either value throws
                // when tapped.
                new NavigationHelper().openLine(activity, line.getLineid().intValue(), line.getIsup().intValue());
            }
        });
        // A null listener is set outside edit mode so that a recycled row does not keep the delete
        // action from an earlier bind.
        holder.itemView.setOnLongClickListener(!editMode ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogHelper.showMessage(activity, activity.getString(R.string.is_delete), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        // The stored copy is deleted first, then the row is dropped from the shown
                        // list; cancelling the dialog changes nothing.
                        new BusLineCache().deleteLine(line.getLineid().intValue(), line.getIsup().intValue());
                        lines.remove(line);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onNegative() {
                    }
                });
                // Returning true consumes the long press, so the tap listener does not also open
                // the line.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    /** A line row: name, price, first and last stop with their times. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView lineTxt, priceTxt, startSiteTxt, startTimeTxt, endSiteTxt, endTimeTxt;

        public ViewHolder(View view) {
            super(view);
            lineTxt = (TextView) view.findViewById(R.id.lineTxt);
            priceTxt = (TextView) view.findViewById(R.id.priceTxt);
            startSiteTxt = (TextView) view.findViewById(R.id.startSiteTxt);
            startTimeTxt = (TextView) view.findViewById(R.id.startTimeTxt);
            endSiteTxt = (TextView) view.findViewById(R.id.endSiteTxt);
            endTimeTxt = (TextView) view.findViewById(R.id.endTimeTxt);
        }

        /**
         * Also used by SiteDetailAdapter, so a change here alters both lists.
         */
        public void bind(Activity activity, BusLineModel line) {
            lineTxt.setText(line.getLinename());
            priceTxt.setText(line.getPrice());
            startSiteTxt.setText(line.getStartname());
            endSiteTxt.setText(line.getTerminusname());
            startTimeTxt.setText(String.format(activity.getString(R.string.start_time), line.getThefirst()));
            endTimeTxt.setText(String.format(activity.getString(R.string.end_time), line.getTheend()));
        }
    }
}
