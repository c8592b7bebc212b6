/*
 * Renders one bus or railway leg of a transit route as a list row with an expandable station list.
 * bindData branches on the entry type, fills in the line name and stop count, and installs a click
 * listener that toggles the expanded field. On expand the listener builds station rows into
 * expandLinear through addBusStation or addRailwayStation; on collapse it clears them. Each bind
 * resets the flag and clears old rows before simulating a click, so every freshly bound step
 * starts expanded.
 */
package com.alronor.csewallet.ui.bus.transfer.item;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RouteBusLineItem;
import com.lms.support.util.YiLogger;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.CommonViewHolder;
import com.alronor.csewallet.ui.bus.transfer.BusStepEntry;
import com.alronor.csewallet.util.BusLineNameFormatter;
import com.alronor.csewallet.widget.IconTextView;

public class BusStepBusRailItem extends CommonViewHolder<BusStepEntry> {
    @BindView(R.id.stepTxt)
    TextView stepTxt;
    @BindView(R.id.numberTxt)
    TextView numberTxt;
    @BindView(R.id.arrowTxt)
    IconTextView arrowTxt;
    @BindView(R.id.expandLinear)
    LinearLayout expandLinear;

    /**
     * Per-holder toggle state; bindData resets it before expanding the step, so a recycled
     * holder does not keep the value from its last use.
     */
    boolean expanded = false;

    public BusStepBusRailItem(ViewGroup parent) {
        super(parent.getContext(), parent, R.layout.item_busstep_bus_rail);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(BusStepEntry entry) {
        final BusStep step = entry.getStep();

        // 104: bus step
        if (entry.getType() == 104) {
            // A step with an empty bus line list skips all updates, so the row keeps the text and
            // listener from its previous binding.
            if (step.getBusLines().size() > 0) {
                final String busLineName = step.getBusLines().get(0).getBusLineName();

                StringBuffer stringBuffer = new StringBuffer();

                if (step.getBusLines().size() > 0) {
                    StringBuilder s = new StringBuilder();

                    // Joins the formatted name of every non-null line with "/" and then cuts the
                    // trailing slash, so lines formatted as "1路" and "2路" become "1路/2路".
                    for (RouteBusLineItem busLineItem : step.getBusLines()) {
                        if (busLineItem != null) {
                            s.append(BusLineNameFormatter.format(busLineItem.getBusLineName()));
                            s.append("/");
                        }
                    }

                    stringBuffer.append(s.substring(0, s.length() - 1));
                } else {
                    stringBuffer.append(busLineName.substring(0, busLineName.indexOf('(')));
                }

                stringBuffer.append("（往");
                // Logs the name together with the start and end indexes the next line cuts at.
                YiLogger.getInstance().info(busLineName + (busLineName.lastIndexOf("--") + 2) + "," + busLineName.lastIndexOf(')'));
                // The direction is the text between the last "--" and the last ')'; for "1路(A--B)"
                // the cut runs from index 6 to index 7, giving "B".
                stringBuffer.append(busLineName.substring(busLineName.lastIndexOf("--") + 2, busLineName.lastIndexOf(')')));
                stringBuffer.append("方向）");

                stepTxt.setText(stringBuffer.toString());
                // Evaluation runs left to right, so the integers are added before concatenation: 5
                // passed stations give "6站" followed by a tab.
                numberTxt.setText(step.getBusLines().get(0).getPassStationNum() + 1 + "站	");

                // The listener captures this step, so each rebind replaces it; it flips expanded
                // and swaps the arrow between icon_shangjiantou and icon_xiajiantou.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!expanded) {
                            expanded = true;
                            arrowTxt.setText(R.string.icon_shangjiantou);

                            // Rows go in travel order: a bold departure, every passed station in
                            // normal weight, then a bold arrival.
                            addBusStation(step.getBusLine().getDepartureBusStation(), true);

                            for (BusStationItem busStationItem : step.getBusLine().getPassStations()) {
                                addBusStation(busStationItem, false);
                            }

                            addBusStation(step.getBusLine().getArrivalBusStation(), true);
                        } else {
                            expanded = false;
                            arrowTxt.setText(R.string.icon_xiajiantou);
                            expandLinear.removeAllViews();
                        }
                    }
                });

                // Resetting to false and clearing rows first makes callOnClick take the expand
                // branch, with no rows left from an earlier binding.
                expanded = false;
                expandLinear.removeAllViews();
                itemView.callOnClick();
            }
        // 105: railway step
        } else if (entry.getType() == 105) {
            if (step.getRailway() != null) {
                stepTxt.setText(step.getRailway().getName());

                // The stop count is the number of via stops plus one, so three via stops show
                // "4站".
                numberTxt.setText(step.getRailway().getViastops().size() + 1 + "站	");

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!expanded) {
                            expanded = true;
                            arrowTxt.setText(R.string.icon_shangjiantou);

                            addRailwayStation(step.getRailway().getDeparturestop(), true);

                            for (RailwayStationItem railwayStationItem : step.getRailway().getViastops()) {
                                addRailwayStation(railwayStationItem, false);
                            }

                            addRailwayStation(step.getRailway().getArrivalstop(), true);
                        } else {
                            expanded = false;
                            arrowTxt.setText(R.string.icon_xiajiantou);
                            expandLinear.removeAllViews();
                        }
                    }
                });

                // The same reset-then-click sequence starts the railway leg expanded.
                expanded = false;
                expandLinear.removeAllViews();
                itemView.callOnClick();
            }
        }
    }

    /**
     * Inflates a fresh item_bus_segment_ex row on each call and appends it; rows accumulate until
     * the collapse branch or bindData removes them.
     */
    private void addBusStation(BusStationItem station, boolean bold) {
        LinearLayout item = (LinearLayout) View.inflate(getContext(), R.layout.item_bus_segment_ex, null);

        TextView stationTxt = (TextView) item.findViewById(R.id.stationTxt);

        if (bold) {
            stationTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            stationTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        stationTxt.setText(station.getBusStationName());
        expandLinear.addView(item);
    }

    private void addRailwayStation(RailwayStationItem station, boolean bold) {
        LinearLayout item = (LinearLayout) View.inflate(getContext(), R.layout.item_bus_segment_ex, null);

        TextView stationTxt = (TextView) item.findViewById(R.id.stationTxt);

        if (bold) {
            stationTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            stationTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // A railway row shows the stop name, a space, and the stop time as formatted by
        // formatTime.
        stationTxt.setText(station.getName() + " " + formatTime(station.getTime()));
        expandLinear.addView(item);
    }

    /**
     * Inserts a colon after the first two characters, so "0830" becomes "08:30"; an input shorter
     * than two characters makes substring throw StringIndexOutOfBoundsException.
     */
    public static String formatTime(String time) {
        return time.substring(0, 2) + ":" + time.substring(2, time.length());
    }
}
