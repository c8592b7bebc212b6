/*
 * Shows one bus line's stations and live bus positions, and estimates how soon the nearest buses
 * reach the rider's station. loadLineDetail fetches the line, refills the stations list, caches
 * the line and then calls loadStations, which refills gpsList from the GPS request and hands off
 * to updateArrivalInfo. updateArrivalInfo asks for one location reading, picks the station nearest
 * the rider unless the user chose one, and fills the three arrival slots. A completed reading with
 * a selected station, a location error or a failed GPS fetch queues MSG_REFRESH after
 * REFRESH_INTERVAL milliseconds, and onMessage turns that back into loadStations, so the screen
 * keeps polling while it is open. lineId and isUp pick the line and direction for every request,
 * and onDestroy stops location and removes the queued refresh.
 */
package com.alronor.csewallet.ui.bus.line;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.util.YiLogger;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util2.DateUtils;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.cache.BusLineCache;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.NavigationHelper;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.util.LocationHelper;
import com.alronor.csewallet.model.PositionModel;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.bus.line.adapter.LineDetailAdapter;
import com.alronor.csewallet.ui.bus.main.fragment.RealTimeFragment;

import io.swagger.client.ApiException;
import io.swagger.client.api.BusApi;
import io.swagger.client.api.GpsApi;
import io.swagger.client.model.BusGpsModel;
import io.swagger.client.model.BusLineModel;
import io.swagger.client.model.BusStationModel;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Implements the adapter's station-selection callback so that choosing a station reloads bus
 * positions and recomputes arrivals against it.
 */
public class LineDetailActivity extends BaseActivity implements LineDetailAdapter.OnStationSelectedListener {

    /**
     * Line id and direction read from the launching intent, 0 when the extra is absent; isUp is
     * flipped between 1 and 0 by the transfer button and sent with both the line request and the
     * GPS request.
     */
    Integer lineId, isUp;
    /**
     * Last line loaded by loadLineDetail; showServiceTimeState dereferences its first and last bus
     * times, so it must be set before that method runs.
     */
    BusLineModel busLine;
    @BindView(R.id.lineTxt)
    TextView lineTxt;
    @BindView(R.id.priceTxt)
    TextView priceTxt;
    @BindView(R.id.time1Txt)
    TextView time1Txt;
    @BindView(R.id.siteCount1Txt)
    TextView siteCount1Txt;
    @BindView(R.id.time2Txt)
    TextView time2Txt;
    @BindView(R.id.siteCount2Txt)
    TextView siteCount2Txt;
    @BindView(R.id.time3Txt)
    TextView time3Txt;
    @BindView(R.id.siteCount3Txt)
    TextView siteCount3Txt;
    /**
     * Stations with non-blank names, in the order the server returned them; their list indexes are
     * what the arrival math counts stations by. The list object is never reassigned, only cleared
     * and refilled.
     */
    List<BusStationModel> stations;
    /**
     * Latest bus positions, cleared and refilled on each successful poll; updateArrivalInfo also
     * writes its computed minutes and station gaps into these objects.
     */
    List<BusGpsModel> gpsList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LineDetailAdapter adapter;
    /**
     * Created lazily by updateArrivalInfo and stopped in onDestroy.
     */
    LocationHelper positionTracker;
    //每5秒刷新一次
    private static final int REFRESH_INTERVAL = 5000;
    /**
     * Handler message meaning "run loadStations again without a dialog".
     */
    private static final int MSG_REFRESH = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_line_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        lineId = getIntent().getIntExtra("lineid", 0);
        isUp = getIntent().getIntExtra("isup", 0);

        getBackTextButton().setText(R.string.icon_zuojiantou);
        RecyclerLayoutHelper helper = new RecyclerLayoutHelper();
        // Layout argument 0 is the value the layout toggle later pairs with setVertical(false).
        helper.setupLinearLayoutWithSpacing(this, recyclerView, 0, -1);
        stations = new ArrayList<>();
        gpsList = new ArrayList<>();
        adapter = new LineDetailAdapter(this, stations, gpsList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Starts the chain: line details, then bus positions, then location and arrival times.
        loadLineDetail();
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case MSG_REFRESH:
                // Quiet refresh with no loading dialog, used by the periodic poll.
                loadStations(false);
                break;
        }
    }

    /**
     * Fetches the line for lineId and isUp. getResult returns either the model or the caught
     * ApiException, and setResult tells them apart by type. On success it shows the name, ends and
     * price, rebuilds stations, caches the line, posts an update event and loads bus positions; on
     * failure it only shows a toast and queues no poll.
     */
    public void loadLineDetail() {
        LoadingDialog.showLoading(this);
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                T t = null;
                BusApi api = new BusApi();
                try {
                    t = (T) api.getBusLineInfo(lineId, isUp);
                } catch (ApiException e) {
                    t = (T) e;
                    e.printStackTrace();
                }
                return t;
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(LineDetailActivity.this);
                if (result instanceof BusLineModel) {
                    busLine = (BusLineModel) result;
                    getTitleTextView().setText(busLine.getLinename());
                    lineTxt.setText(busLine.getStartname() + "" + busLine.getTerminusname());
                    priceTxt.setText(getString(R.string.start_end_time,
                            busLine.getThefirst(),
                            busLine.getTheend(),
                            busLine.getPrice()));
                    // Stations whose name is null or empty are dropped, so indexes here can differ
                    // from the server's list.
                    if (busLine.getBusstations() != null) {
                        stations.clear();
                        for (BusStationModel station : busLine.getBusstations()) {
                            if (station.getStationname() != null && !station.getStationname().equals(""))
                                stations.add(station);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Saved into the cache whose contents the search screen lists when it opens.
                    new BusLineCache().save(busLine);
                    EventBus.getDefault().post(new RealTimeFragment.UpdateEvent());

                    // Bus positions are loaded only after stations exist, because arrival matching
                    // looks up each bus's station id in that list.
                    loadStations(false);
                } else {
                    ToastUtils.showToast(LineDetailActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }

    /**
     * Fetches bus positions for the line, the session's city and the direction, first removing any
     * queued MSG_REFRESH so a manual refresh does not add a second pending poll. On success it
     * hands off to updateArrivalInfo, which queues the next poll; on failure it shows a toast and
     * queues the next poll itself. showProgress is true only for refreshes the user started.
     */
    public void loadStations(final boolean showProgress) {
        createHandler().removeMessages(MSG_REFRESH);
        if (showProgress) {
            LoadingDialog.showLoading(this);
        }
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                T t = null;
                GpsApi api = new GpsApi();
                try {
                    t = (T) api.getBusGps(lineId,
                            Integer.valueOf(UserSession.getInstance().getCityId()),
                            isUp);
                } catch (ApiException e) {
                    t = (T) e;
                    e.printStackTrace();
                }
                return t;
            }

            @Override
            public <T> void setResult(T result) {
                if (showProgress) {
                    LoadingDialog.dismissLoading(LineDetailActivity.this);
                }
                // A list means success; anything else, such as a returned ApiException, goes to
                // the error branch.
                if (result instanceof List) {
                    List<BusGpsModel> busGpsModels = (List<BusGpsModel>) result;
                    gpsList.clear();
                    gpsList.addAll(busGpsModels);
                    adapter.notifyDataSetChanged();
                    updateArrivalInfo();
                } else {
                    ToastUtils.showToast(LineDetailActivity.this, ErrorMessages.getMessage(result));
                    // Keeps polling after a failed fetch.
                    createHandler().sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL);
                }
            }
        }));
    }

    /**
     * Handles the three bottom buttons: switch direction, manual refresh, and a menu offering
     * navigation or a layout change.
     */
    @OnClick({R.id.transferLinear, R.id.refreshLinear, R.id.moreLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transferLinear:
                // Any value other than 1 becomes 1, so only a current value of 1 switches to 0.
                if (isUp == 1) {
                    isUp = 0;
                } else {
                    isUp = 1;
                }
                // Reloading the line rebuilds stations for the new direction and then fetches bus
                // positions again.
                loadLineDetail();
                break;
            case R.id.refreshLinear:
                loadStations(true);
                break;
            case R.id.moreLinear:
                // The second menu entry's label depends on whether the current adapter is
                // vertical.
                String des = adapter.isVertical() ? getString(R.string.heng_layout) : getString(R.string.zhong_layout);
                DialogHelper.showListDialog(this, null, new CharSequence[]{getString(R.string.select_nav), des},
                        new DialogHelper.ItemSelectListener() {
                            @Override
                            public void onItemSelected(DialogInterface dialog, int which, boolean isChecked) {
                                switch (which) {
                                    case 0:
                                        // Navigation needs a selected station, either chosen by
                                        // the user or set by the nearest-station lookup.
                                        if (adapter.getSelectedStation() != null) {
                                            new NavigationHelper().navigate(LineDetailActivity.this, adapter.getSelectedStation());
                                        } else {
                                            ToastUtils.showToast(LineDetailActivity.this, R.string.select_station);
                                        }
                                        break;
                                    case 1:
                                        // The selection is read before the adapter is replaced so
                                        // it can be carried over to the new one.
                                        BusStationModel busStation = adapter.getSelectedStation();
                                        if (adapter.isVertical()) {
                                            RecyclerLayoutHelper helper = new RecyclerLayoutHelper();
                                            helper.setupLinearLayoutWithSpacing(LineDetailActivity.this, recyclerView, 0, -1);
                                            // A new adapter over the same stations and gpsList
                                            // lists, marked non-vertical to match layout argument
                                            // 0.
                                            adapter = new LineDetailAdapter(LineDetailActivity.this, stations, gpsList);
                                            adapter.setVertical(false);
                                            recyclerView.setAdapter(adapter);
                                        } else {
                                            RecyclerLayoutHelper helper = new RecyclerLayoutHelper();
                                            helper.setupLinearLayoutWithSpacing(LineDetailActivity.this, recyclerView, 1, -1);
                                            adapter = new LineDetailAdapter(LineDetailActivity.this, stations, gpsList);
                                            adapter.setVertical(true);
                                            recyclerView.setAdapter(adapter);
                                        }
                                        if (busStation != null) {
                                            adapter.setSelectedStation(busStation);
                                        }
                                        adapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Lets the nearest-station lookup scroll the list to its pick only the first time, so later
     * polls don't move a list the user has scrolled.
     */
    boolean firstScroll = true;

    /**
     * Requests one location reading per call, attaching the callback only when the helper is first
     * created. On a reading it settles the rider's station, estimates minutes and stations
     * remaining for each bus before that station, shows the three nearest and queues the next
     * poll; on a location error it only queues the next poll.
     */
    public void updateArrivalInfo() {
        if (positionTracker == null) {
            positionTracker = new LocationHelper();
            positionTracker.setCallback(new LocationHelper.LocationCallback() {
                @Override
                public void onLocated(PositionModel model) {
                    //当前站点的位置
                    int currentIndex = 0;
                    double distance = 0;
                    int count = stations.size();
                    // Auto-selection runs only while the user hasn't chosen a station and there
                    // are stations to scan.
                    if (!adapter.isStationSelected() && count > 0) {
                        BusStationModel currentStation = null;
                        //获取离我当前位置最近线路上的站点
                        for (int i = 0; i < count; ++i) {
                            BusStationModel stationModel = stations.get(i);
                            double temp = MoneyFormatter.calculateDistance(model.getLatitue(),
                                    model.getLongitude(),
                                    Double.valueOf(stationModel.getLat()),
                                    Double.valueOf(stationModel.getLon()));
                            YiLogger.getInstance().debugFormat("distance %f , temp %f ,id %d", distance, temp, stationModel.getStationid());
                            // distance starts at 0 and 0 also means "no candidate yet", so the
                            // first station always becomes the first candidate and each strictly
                            // nearer one replaces it; stations at 800, 300 and 500 end with the
                            // 300 one chosen.
                            if (distance == 0 || (distance > temp)) {
                                distance = temp;
                                currentStation = stationModel;
                            }
                        }
                        // currentStation is non-null here because count is above 0 and the first
                        // station always becomes a candidate.
                        YiLogger.getInstance().debugFormat("currentStationId %d,i %d", currentStation.getStationid(), count);
                        currentIndex = stations.indexOf(currentStation);
                        adapter.setSelectedStation(currentStation);
                        adapter.notifyDataSetChanged();
                        if (firstScroll) {
                            recyclerView.scrollToPosition(currentIndex);
                            firstScroll = false;
                        }
                    }
                    // No poll is queued on this branch, so polling resumes only when loadStations
                    // is called again.
                    if (adapter.getSelectedStation() == null) {
                        YiLogger.getInstance().error("My BusStation is null");
                    } else {
                        List<BusGpsModel> temp = new ArrayList<>();
                        // If indexOf finds no match it returns -1; every k is then greater and no
                        // bus is counted.
                        currentIndex = stations.indexOf(adapter.getSelectedStation());
                        for (BusGpsModel busGps : gpsList) {
                            // Finds the first station whose id equals the bus's station id; a bus
                            // whose station is not in the list is not counted.
                            for (int k = 0; k < stations.size(); ++k) {
                                if (busGps.getStationid().equals(stations.get(k).getStationid())) {
                                    // A bus at a station past the rider's one has already gone by
                                    // and is left out.
                                    if (k > currentIndex) break;
                                    // Minutes to arrival: distance from the rider's station to the
                                    // bus divided by the bus speed, plus 30 for each station
                                    // between them, divided by 60 and rounded up. For example 1200
                                    // / 10 = 120, plus 3 * 30 = 90, gives 210 / 60 = 3.5, stored
                                    // as 4. A speed of 0 makes the quotient infinite and the int
                                    // cast yields Integer.MAX_VALUE, but showDriveTime shows no
                                    // time for a bus that isn't moving.
                                    distance = MoneyFormatter.calculateDistance(Double.valueOf(adapter.getSelectedStation().getLat()),
                                            Double.valueOf(adapter.getSelectedStation().getLon()),
                                            Double.valueOf(busGps.getLat()),
                                            Double.valueOf(busGps.getLon()));
                                    //公交车时速
                                    double speed = busGps.getSpeed().floatValue();
                                    //平均站台时间
                                    int avgWaitingTime = 30;
                                    //计算公交车到达你站点的时间
                                    int time = (int) Math.ceil((distance / speed + (currentIndex - k) * avgWaitingTime) / 60);
                                    YiLogger.getInstance().debugFormat("", distance, speed, time);
                                    // The minutes ride in the driver id field and the station gap
                                    // in the city code field; showArrivalInfo and showDriveTime
                                    // read them back from there.
                                    busGps.setDriverid(time);
                                    //记录当前站点距你的站点数
                                    busGps.setCitycode(currentIndex - k);
                                    YiLogger.getInstance().debug("time:" + busGps.getDriverid());
                                    temp.add(busGps);
                                    // Stops at the first matching station so each bus is counted
                                    // at most once.
                                    break;
                                }
                            }
                        }
                        // Ascending by stations remaining, so the first slot shows the bus with
                        // the fewest stations to go.
                        Collections.sort(temp, new Comparator<BusGpsModel>() {

                            @Override
                            public int compare(BusGpsModel busGpsModel, BusGpsModel t1) {
                                return busGpsModel.getCitycode() > t1.getCitycode() ? 1 : -1;
                            }
                        });
                        // Each slot without a bus shows the service-hours message instead.
                        if(temp.size() > 0){
                            showArrivalInfo(temp.get(0) , time1Txt , siteCount1Txt);
                        }else{
                            showServiceTimeState(time1Txt , siteCount1Txt);
                        }
                        if(temp.size() > 1){
                            showArrivalInfo(temp.get(1) , time2Txt , siteCount2Txt);
                        }else{
                            showServiceTimeState(time2Txt , siteCount2Txt);
                        }
                        if(temp.size() > 2){
                            showArrivalInfo(temp.get(2) , time3Txt , siteCount3Txt);
                        }else{
                            showServiceTimeState(time3Txt , siteCount3Txt);
                        }
                        // Queues the next poll, replacing any pending one.
                        createHandler().removeMessages(MSG_REFRESH);
                        createHandler().sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL);
                    }
                }

                @Override
                public void onLocationError(String errorMsg) {
                    // A location failure still keeps polling, so bus positions go on updating.
                    createHandler().removeMessages(MSG_REFRESH);
                    createHandler().sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL);
                }
            });
        }
        // Called on every poll, so each refresh works from a new location reading.
        positionTracker.startOnceLocation();
    }

    /**
     * 显示不到的时候显示的信息
     * @param time
     * @param count
     */
    public void showServiceTimeState(TextView time , TextView count){
        // Builds today's start and end of service by joining today's date with the line's first
        // and last times plus ":00", so a first time of 06:30 becomes today at 06:30:00; needs
        // busLine to be loaded.
        String day = DateUtils.format(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        YiLogger.getInstance().debugFormat("date %s",day);
        long stime = DateUtils.parseTime(day + " " + busLine.getThefirst() + ":00");
        long etime = DateUtils.parseTime(day + " " + busLine.getTheend() + ":00");
        long currentTime = System.currentTimeMillis();
        YiLogger.getInstance().debugFormat("begin:%d \n end:%d \n curr:%d", stime , etime ,currentTime);
        time.setVisibility(View.GONE);
        count.setVisibility(View.VISIBLE);
        count.setTextColor(getResources().getColor(R.color.textDefualt3));
        // Strictly inside the service window the message says buses are running but none is near;
        // otherwise it names the first-bus time.
        if (currentTime > stime && currentTime < etime) {
            count.setText(R.string.bus_will_drive);
        } else {
            count.setText(getString(R.string.bus_have_from_work , busLine.getThefirst()));
        }
    }

    /**
     * 公交车到站信息
     * @param bus 带有距离我站点信息(citycode) and gps info
     * @param time 显示的时间
     * @param count 距离我的站点显示
     */
    public void showArrivalInfo(BusGpsModel bus , TextView time , TextView count){
        // citycode holds the station gap set in updateArrivalInfo: above 1 shows the count and
        // minutes, 1 says the bus is about to arrive, 0 says it has arrived in red with no
        // minutes, and a negative gap falls back to the service message.
        int stationCount = bus.getCitycode();
        if (stationCount > 1) {
            count.setVisibility(View.VISIBLE);
            count.setTextColor(getResources().getColor(R.color.textDefualt3));
            count.setText(getString(R.string.count_station, String.valueOf(stationCount)));
            showDriveTime(bus , time);
        } else if (stationCount == 1) {
            count.setVisibility(View.VISIBLE);
            count.setTextColor(getResources().getColor(R.color.textDefualt3));
            count.setText(R.string.bus_will_arrive);
            showDriveTime(bus , time);
        } else if (stationCount == 0) {
            time.setVisibility(View.GONE);
            count.setVisibility(View.VISIBLE);
            count.setTextColor(getResources().getColor(R.color.red));
            count.setText(R.string.bus_have_arrive);
        } else {
            showServiceTimeState(time , count);
            YiLogger.getInstance().warn("nothing");
        }

    }

    /**
     * 预期显示多久到达
     * @param info
     * @param time
     */
    public void showDriveTime(BusGpsModel info , TextView time){
        //到达此站的时间
        int t = info.getDriverid();
        // driverid holds whole minutes; 75 splits into 1 hour 15 minutes, while 45 is shown as 45
        // minutes with no hour part.
        int hour = t / 60;
        int mint = t % 60;
        // The time is shown only for a moving bus; otherwise the view keeps whatever visibility
        // and text it already had.
        boolean isDriving = info.getSpeed() <= 0 ? false : true;
        if (isDriving) {
            StringBuffer sb = new StringBuffer();
            if (hour > 0) {
                sb.append(hour).append(getString(R.string.hour)).append(mint).append(getString(R.string.minute));
            } else {
                sb.append(mint).append(getString(R.string.minute));
            }
            time.setVisibility(View.VISIBLE);
            time.setText(sb);
        }
    }

    @Override
    public void onStationSelected() {
        // Reloads positions with a dialog so arrivals are recomputed against the newly chosen
        // station.
        loadStations(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tracker exists only if a GPS fetch has succeeded at least once.
        if (positionTracker != null) {
            positionTracker.stopLocation();
        }
        // Removes the queued poll message so no refresh is requested after the screen closes.
        createHandler().removeMessages(MSG_REFRESH);
    }
}
