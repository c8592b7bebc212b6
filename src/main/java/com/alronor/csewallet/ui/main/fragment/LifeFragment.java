/*
 * Shows an advert carousel that pages by itself, with a row of indicator dots, above four entries
 * that open map screens. setupPager builds one page image and one dot per advert, tracks the
 * highlighted dot through the pager's page callback, and starts a scheduler that moves to the next
 * page every five seconds. The scheduler thread only advances pageIndex and posts a message, and
 * the handler moves the pager on its own thread. onDestroyView releases the bindings, stops the
 * scheduler and drops pending messages, and handleMessage checks for a null pager so it stops once
 * the bindings are gone.
 */
package com.alronor.csewallet.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lms.support.util2.DisplayUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.base.ImageViewPagerAdapter;
import com.alronor.csewallet.ui.life.AMapPoiActivity;
import com.alronor.csewallet.ui.life.AMapTrafficActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LifeFragment extends BaseFragment {


    @BindView(R.id.advFrame)
    FrameLayout advFrame;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.pointsLinear)
    LinearLayout pointsLinear;

    /**
     * Holds the advert page images given to the adapter, not the indicator dots; its size is the
     * number of pages the auto scroll wraps over.
     */
    List<ImageView> pointImages;
    Unbinder unbinder;
    ImageViewPagerAdapter adapter;
    ScheduledExecutorService scheduler;
    /**
     * The page the next auto scroll step starts from; it is written by both the scheduler task and
     * the page callback, so a manual swipe also moves the auto scroll position.
     */
    int pageIndex;
    /**
     * Index of the dot currently drawn as selected, so the page callback can reset exactly that
     * one.
     */
    int selectedIndex = 0;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_life, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        setupPager();

        return rootView;
    }

    private void setupPager(){
        // The frame spans the screen width and is two fifths of it tall; a 1080 pixel wide screen
        // gives a 1080 by 432 frame.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(getActivity()), DisplayUtils.getScreenWidth(getActivity()) * 2 /5 );
        advFrame.setLayoutParams(params);

        pointImages = new ArrayList<>();
        // The same dimension is used for the dot's width, its height and its left and right
        // margins.
        int radius = (int)getResources().getDimension(R.dimen.space06);
        int[] advIdArray = {R.mipmap.adv00, R.mipmap.adv01, R.mipmap.adv02};

        for (int i=0; i< advIdArray.length; i++){
            ImageView imageView = new ImageView(getActivity());
            imageView.setBackgroundResource(advIdArray[i]);
            pointImages.add(imageView);

            ImageView pointImage = new ImageView(getActivity());
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(radius, radius);
            pointParams.setMargins(radius, 0, radius, 0);
            pointImage.setLayoutParams(pointParams);

            // The first dot starts selected, matching the pager's initial page 0 and selectedIndex
            // 0.
            if (i == 0){
                pointImage.setBackgroundResource(R.drawable.shape_pager_select);
            }else{
                pointImage.setBackgroundResource(R.drawable.shape_pager_nomal);
            }
            pointsLinear.addView(pointImage);
        }

        adapter = new ImageViewPagerAdapter(getContext(), pointImages);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Resets the old dot before highlighting the new one; if i equals selectedIndex,
                // the same dot is reset and then set to selected.
                pointsLinear.getChildAt(selectedIndex).setBackgroundResource(R.drawable.shape_pager_nomal);
                pointsLinear.getChildAt(i).setBackgroundResource(R.drawable.shape_pager_select);
                selectedIndex = i;
                pageIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        viewPager.setAdapter(adapter);

        scheduler = Executors.newSingleThreadScheduledExecutor();
        // First runs five seconds after setup, then five seconds after each run ends.
        scheduler.scheduleWithFixedDelay(new AutoScrollTask(), 5, 5, TimeUnit.SECONDS);
    }


    private class AutoScrollTask implements Runnable{
        @Override
        public void run() {
            // Wraps past the last page; with three adverts, index 2 becomes 0.
            pageIndex = (pageIndex + 1) % pointImages.size();
            handler.sendEmptyMessage(0);
        }
    }


    /**
     * Created at field initialisation, so it handles messages on the looper of the thread that
     * constructed the fragment.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (viewPager == null){
                return;
            }
            // Going back to page 0 jumps without animation instead of scrolling back through every
            // page.
            if (pageIndex == 0){
                viewPager.setCurrentItem(pageIndex, false);
            }else{
                viewPager.setCurrentItem(pageIndex);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls viewPager, which is what makes handleMessage ignore a message already
        // delivered after this point.
        unbinder.unbind();
        if (scheduler != null){
            scheduler.shutdown();
            scheduler = null;
        }
        handler.removeMessages(0);
    }


    /**
     * The three point of interest entries open the same activity with a different "type" extra,
     * and the traffic entry opens its own activity with no extra.
     */
    @OnClick({R.id.drivingSchoolLinear, R.id.saLinear, R.id.tmcLinear, R.id.petrolLinear})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tmcLinear:
                intent = new Intent(getActivity(), AMapTrafficActivity.class);
                break;
            case R.id.drivingSchoolLinear:
                intent = new Intent(getActivity(), AMapPoiActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.petrolLinear:
                intent = new Intent(getActivity(), AMapPoiActivity.class);
                intent.putExtra("type", 3);
                break;
            case R.id.saLinear:
                intent = new Intent(getActivity(), AMapPoiActivity.class);
                intent.putExtra("type", 2);
                break;
        }
        // Guards against an id that matches none of the cases, which leaves intent null.
        if (null != intent) {
            startActivity(intent);
        }
    }
}
