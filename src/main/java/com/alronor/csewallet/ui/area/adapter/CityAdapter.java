/*
 * Shows one row per city, labelled with its city name, using the item_area layout. What a tap does
 * depends on the OpenMode in the host activity's "type" extra. In the two card modes the row
 * position goes to the registered ItemClickListener. In CITY_START and CITY the city's name and
 * code are stored in the UserSession instance and passed to writePrefs, and the activity finishes,
 * after CITY_START starts BusActivity or CITY posts OpenMode.CITY on the default EventBus.
 */
package com.alronor.csewallet.ui.area.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.util.SharedPrefsHelper;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.area.AreaActivity;
import com.alronor.csewallet.ui.bus.BusActivity;

import io.swagger.client.model.AlreadyOpenCityModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    List<AlreadyOpenCityModel> cities;
    AreaActivity.OpenMode openMode;
    ItemClickListener listener;

    public CityAdapter(Activity activity, List<AlreadyOpenCityModel> cities) {
        this.activity = activity;
        this.cities = cities;
        // The mode is read once here, so the host intent must carry an OpenMode under "type"; if
        // it is null, the switch in the click handler throws NullPointerException.
        openMode = (AreaActivity.OpenMode) activity.getIntent().getSerializableExtra("type");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_area, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder _holder = (ViewHolder) holder;

        final AlreadyOpenCityModel city = cities.get(position);
        _holder.areaTxt.setText(city.getCityname());

        // The handler captures this row's position and city as they were at bind time.
        _holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (openMode) {
                    case CARD_COMPANY:
                    case CARD_COMPANY_AGAIN:
                        // If no listener is registered, taps in the card modes do nothing.
                        if (listener != null) {
                            listener.onItemClick(v, position);
                        }
                        break;
                    case CITY_START:
                        UserSession config = UserSession.getInstance();
                        config.setCityName(city.getCityname());
                        config.setCityCode(city.getCitycode());
                        SharedPrefsHelper.writePrefs(activity, config);
                        Intent intent = new Intent(new Intent(activity, BusActivity.class));
                        // islogin is copied only when the caller set it, so BusActivity gets the
                        // extra exactly when this activity received it.
                        if (activity.getIntent().hasExtra("islogin"))
                            intent.putExtra("islogin", activity.getIntent().getBooleanExtra("islogin", false));
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    case CITY:
                        UserSession config2 = UserSession.getInstance();
                        config2.setCityName(city.getCityname());
                        config2.setCityCode(city.getCitycode());
                        SharedPrefsHelper.writePrefs(activity, config2);
                        // Subscribers for OpenMode events get this after the session has been
                        // updated and just before this activity closes.
                        EventBus.getDefault().post(AreaActivity.OpenMode.CITY);
                        activity.finish();
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.areaTxt)
        TextView areaTxt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped view and its adapter position, and is called only in the two card modes.
     */
    public interface ItemClickListener {
        public void onItemClick(View v, int position);
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
