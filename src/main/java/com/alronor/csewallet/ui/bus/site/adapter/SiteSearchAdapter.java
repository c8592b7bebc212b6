/*
 * Lists stations with their name, their distance from the user when known, and the lines passing
 * them; a separate nav button starts navigation to the station. Opening a station first records it
 * in the search history store, which is what later fills this list in delete mode. Deleting there
 * removes it from the store and from the shown list. Delete mode takes effect only for rows bound
 * after setDeleteMode.
 */
package com.alronor.csewallet.ui.bus.site.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lms.support.widget.DialogHelper;
import com.alronor.csewallet.R;
import com.alronor.csewallet.db.SearchHistoryStore;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.NavigationHelper;

import io.swagger.client.model.BusStationModel;

import java.util.List;

/**
 * Stations found by name, or the stations opened before while in delete mode. A tap keeps the
 * station in the history and opens it; in delete mode a long press removes it from the history.
 */
public class SiteSearchAdapter extends RecyclerView.Adapter<SiteSearchAdapter.ViewHolder> {

    Activity activity;
    List<BusStationModel> stations;
    boolean deleteMode;

    public SiteSearchAdapter(Activity activity, List<BusStationModel> stations) {
        this.activity = activity;
        this.stations = stations;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_bus_near, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BusStationModel station = stations.get(position);
        holder.siteNameTxt.setText(station.getStationname());
        // With no distance the field is blanked, which also clears text left over in a recycled
        // row; otherwise the distance is cut to an int and formatted into the distance_you text.
        holder.distanceTxt.setText(station.getDistance() == null ? ""
                : activity.getString(R.string.distance_you, MoneyFormatter.formatDistance(station.getDistance().intValue())));
        holder.lineTxt.setText(station.getPassline());
        // The nav button has its own listener, so tapping it navigates without saving the station
        // to the history.
        holder.navTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NavigationHelper().navigate(activity, station);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap saves, including taps on rows that are shown from the history itself.
                new SearchHistoryStore().save(station);
                new NavigationHelper().openStation(activity, station);
            }
        });
        // Cleared outside delete mode so a recycled row does not carry over the delete action.
        holder.itemView.setOnLongClickListener(!deleteMode ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogHelper.showMessage(activity, activity.getString(R.string.is_delete), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        // Removed from the store by station id and from the list by the object
                        // itself; cancelling leaves both untouched.
                        new SearchHistoryStore().deleteStation(station.getStationid());
                        stations.remove(station);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onNegative() {
                    }
                });
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView siteNameTxt, navTxt, distanceTxt, lineTxt;

        ViewHolder(View view) {
            super(view);
            siteNameTxt = (TextView) view.findViewById(R.id.siteNameTxt);
            navTxt = (TextView) view.findViewById(R.id.navTxt);
            distanceTxt = (TextView) view.findViewById(R.id.distanceTxt);
            lineTxt = (TextView) view.findViewById(R.id.lineTxt);
        }
    }
}
