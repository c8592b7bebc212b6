/*
 * Shows a line's stations as a list, colours each row by the live bus positions and marks one
 * station as selected. Both lists are held by reference, so a caller changes their contents and
 * then notifies the adapter. Each bind scans the whole position list for its station. A tap moves
 * the selection, rebinds every row so the old highlight clears, and then calls the listener if one
 * is set.
 */
package com.alronor.csewallet.ui.bus.line.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alronor.csewallet.R;

import io.swagger.client.model.BusGpsModel;
import io.swagger.client.model.BusStationModel;

import java.util.List;

/**
 * The stations of a line in order, laid out across or down. A station with a bus at it is shown
 * in red, the selected station in bold; a tap selects the station and tells the listener.
 */
public class LineDetailAdapter extends RecyclerView.Adapter<LineDetailAdapter.ViewHolder> {

    /**
     * Called after a user tap has changed the selection; the new station is read back through
     * getSelectedStation.
     */
    public interface OnStationSelectedListener {
        void onStationSelected();
    }

    Context context;
    List<BusStationModel> stations;
    List<BusGpsModel> gpsList;
    OnStationSelectedListener listener;
    boolean vertical;
    BusStationModel selectedStation;
    /** Set by the user's tap only, not by setSelectedStation. */
    boolean stationSelected;

    public LineDetailAdapter(Context context, List<BusStationModel> stations, List<BusGpsModel> gpsList) {
        this.context = context;
        this.stations = stations;
        this.gpsList = gpsList;
    }

    public void setListener(OnStationSelectedListener listener) {
        this.listener = listener;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public BusStationModel getSelectedStation() {
        return selectedStation;
    }

    public void setSelectedStation(BusStationModel selectedStation) {
        this.selectedStation = selectedStation;
    }

    public boolean isStationSelected() {
        return stationSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bus_segment_ex, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BusStationModel station = stations.get(position);
        holder.stationTxt.setText(station.getStationname());
        // The match is by reference, so only the very object passed to setSelectedStation, or the
        // one tapped, is bold; an equal copy stays normal.
        holder.stationTxt.setTypeface(Typeface.defaultFromStyle(station == selectedStation ? Typeface.BOLD : Typeface.NORMAL));
        boolean busHere = false;
        for (BusGpsModel bus : gpsList) {
            // A station with a null id never matches. Example: with stations of id 3 and 5 and one
            // bus reporting station 5, only the second row turns red.
            if (station.getStationid() != null && station.getStationid().equals(bus.getStationid())) {
                busHere = true;
                break;
            }
        }
        holder.stationTxt.setTextColor(context.getResources().getColor(busHere ? R.color.red : R.color.textDefualt3));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStation = station;
                stationSelected = true;
                // All rows are rebound because the previously selected row must lose its bold face
                // too.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onStationSelected();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView stationTxt;

        ViewHolder(View view) {
            super(view);
            stationTxt = (TextView) view.findViewById(R.id.stationTxt);
        }
    }
}
