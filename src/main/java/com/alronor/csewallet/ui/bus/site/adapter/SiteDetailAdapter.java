/*
 * Lists the lines that pass a station. It reuses the line search row layout and holder, so both
 * screens show a line the same way. A tap opens the line by id and direction; there is no edit
 * mode, so no long press is ever set.
 */
package com.alronor.csewallet.ui.bus.site.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.bus.line.adapter.LineSearchAdapter;
import com.alronor.csewallet.util.NavigationHelper;

import io.swagger.client.model.BusLineModel;

import java.util.List;

/**
 * The bus lines through one station; a tap opens the line.
 */
public class SiteDetailAdapter extends RecyclerView.Adapter<LineSearchAdapter.ViewHolder> {

    Activity activity;
    /**
     * Held by reference; the caller must notify the adapter after changing it.
     */
    List<BusLineModel> lines;

    public SiteDetailAdapter(Activity activity, List<BusLineModel> lines) {
        this.activity = activity;
        this.lines = lines;
    }

    @Override
    public LineSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineSearchAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_real_time, parent, false));
    }

    @Override
    public void onBindViewHolder(LineSearchAdapter.ViewHolder holder, int position) {
        final BusLineModel line = lines.get(position);
        holder.bind(activity, line);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the search list, a line with a null id or direction flag throws here when
                // tapped.
                new NavigationHelper().openLine(activity, line.getLineid().intValue(), line.getIsup().intValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
