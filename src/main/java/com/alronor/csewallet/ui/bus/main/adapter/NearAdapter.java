/*
 * Feeds a RecyclerView with a search header followed by one row per bus station from the list
 * passed in. getItemViewType gives position 0 its own view type, onCreateViewHolder picks the
 * layout from that type, and onBindViewHolder branches on the holder class, so all three must
 * agree that the header sits at position 0. Station rows show the name, distance and passing
 * lines. They offer a choice of two map apps for navigation and open the station when tapped. The
 * list is held by reference, so the caller's changes appear after a notify call.
 */
package com.alronor.csewallet.ui.bus.main.adapter;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.NavigationHelper;
import com.alronor.csewallet.ui.bus.site.SiteSeachActivity;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.model.BusStationModel;

import java.util.List;

public class NearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the inflater context and as the starting point for the search screen, the
     * map-choice dialog and navigation.
     */
    Activity activity;
    List<BusStationModel> stations;

    public NearAdapter(Activity activity , List<BusStationModel> stations ) {
        this.activity = activity;
        this.stations = stations ;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position other than 0 falls back to the default type 0, which onCreateViewHolder
        // treats as a station row.
        switch (position) {
            // the first row is the search header
            case 0 :
                return 10001 ;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh ;
        switch (viewType) {
            case 10001:
                vh =new SearchViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_search,parent,false)) ;
                break;
            default:
                vh = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_bus_near,parent,false)) ;
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than position; a SearchViewHolder is only created
        // for viewType 10001, which only position 0 returns.
        if(holder instanceof SearchViewHolder) {
            SearchViewHolder searchHolder = (SearchViewHolder) holder ;
            searchHolder.tipTxt.setText(R.string.hint_site_name);
            searchHolder.searchLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SiteSeachActivity.class));
                }
            });
        } else {
            ViewHolder viewHolder = (ViewHolder) holder ;
            // shift by one for the search header
            final BusStationModel station = stations.get(position-1) ;
            viewHolder.siteNameTxt.setText(station.getStationname());
            // The distance is truncated with intValue before formatting, so a value such as 250.7
            // is shown as 250 inside the distance_you text.
            viewHolder.distanceTxt.setText(activity.getString(R.string.distance_you,MoneyFormatter.formatDistance(station.getDistance().intValue())));
            viewHolder.lineTxt.setText(station.getPassline());
            // Each bind installs fresh listeners that capture this row's station, replacing those
            // from the holder's previous use when it is recycled.
            viewHolder.navTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CharSequence[] list = {activity.getString(R.string.baidu_map),activity.getString(R.string.gaode_map)};
                    DialogHelper.showListDialog(activity,activity.getString(R.string.select_nav),list,new DialogHelper.ItemSelectListener(){
                        @Override
                        public void onItemSelected(DialogInterface dialog, int position, boolean cancelled) {
                            NavigationHelper navigator = new NavigationHelper() ;
                            // Here position is the index of the chosen dialog entry, shadowing the
                            // adapter position: entry 0 is the first string in list, and any other
                            // value goes to navigateByGaode.
                            if(position == 0)  {
                                navigator.navigateByBaidu(activity, Double.valueOf(station.getLat()), Double.valueOf(station.getLon()));
                            } else {
                                navigator.navigateByGaode(activity,Double.valueOf(station.getLat()), Double.valueOf(station.getLon()));
                            }
                        }
                    });
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationHelper navigator = new NavigationHelper();
                    navigator.openStation(activity,station);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 3 stations give a count of 4, with positions 1 to 3
        // mapping to stations 0 to 2; an empty list still shows the header.
        return stations.size() + 1;
    }


    /**
     * Header row holder; ButterKnife.bind fills its fields in the constructor, and
     * onBindViewHolder reads them.
     */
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.siteNameTxt)
        TextView siteNameTxt;
        @BindView(R.id.navTxt)
        IconTextView navTxt;
        @BindView(R.id.distanceTxt)
        TextView distanceTxt;
        @BindView(R.id.lineTxt)
        TextView lineTxt;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
