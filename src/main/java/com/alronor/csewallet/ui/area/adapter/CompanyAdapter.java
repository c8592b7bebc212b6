/*
 * Lists the companies of one city, one item_area row per company showing its cname. All rows share
 * the same city, so a tap passes that city together with the tapped company to
 * AreaListener.onCompanySelected, which AreaActivity implements to choose the next screen.
 */
package com.alronor.csewallet.ui.area.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.area.AreaListener;

import io.swagger.client.model.AlreadyOpenCityModel;
import io.swagger.client.model.CartoonCompanyModel;

import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    AlreadyOpenCityModel city;
    List<CartoonCompanyModel> companies;
    AreaListener listener;

    public CompanyAdapter(Activity activity, AlreadyOpenCityModel city, List<CartoonCompanyModel> companies, AreaListener listener) {
        this.activity = activity;
        this.city = city;
        this.companies = companies;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_area, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder _holder = (ViewHolder) holder;

        // company is final so the click handler keeps the company bound to this row.
        final CartoonCompanyModel company = companies.get(position);
        _holder.areaTxt.setText(company.getCname());
        _holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves row taps without effect.
                if (listener != null) {
                    listener.onCompanySelected(city, company);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    /**
     * Uses the same layout and view id as the city rows, so both holders bind areaTxt the same
     * way.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.areaTxt)
        TextView areaTxt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
