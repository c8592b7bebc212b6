/*
 * Hosts the address search fragment and swaps in the saved-places list when the fragment asks for
 * it. Picking a saved place pops that list off the back stack and feeds the place to the search
 * fragment as if its address were a tapped suggestion. It also listens on the default EventBus for
 * saved places posted with an address and stores them. It stays registered from onCreate until
 * onDestroy.
 */
package com.alronor.csewallet.ui.bus.transfer;

import android.os.Bundle;

import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.TransferNoteDao;
import com.alronor.csewallet.model.TransferNoteModel;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.bus.transfer.fragment.TransferNoteFragment;
import com.alronor.csewallet.ui.bus.transfer.fragment.TransferSearchFragment;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Picks an address for a route's start or end, or for a saved place: the search fragment, and on
 * "points" the saved places, of which a tap is taken as the picked address. A saved place given an
 * address here is stored.
 */
public class TransferSearchActivity extends BaseActivity implements TransferSearchFragment.OnSearchSelectListener {

    /** Posted when a route search has been started from this screen. */
    public static class RouteStartedEvent {
    }

    TransferSearchFragment searchFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_search;
    }

    @Override
    public boolean isHomeEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so a new one is added
        // only on first creation and is otherwise found by its tag.
        if (savedInstanceState == null) {
            searchFragment = new TransferSearchFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, searchFragment, "search").commit();
        } else {
            searchFragment = (TransferSearchFragment) getSupportFragmentManager().findFragmentByTag("search");
        }
        EventBus.getDefault().register(this);
    }

    /** The search fragment posts the saved place once its address is picked: a new one is added. */
    @Subscribe
    public void onNoteAddressed(TransferNoteModel note) {
        // An id of 0 marks a place not yet stored. The value insert returns becomes its id, so a
        // later post of the same object updates the row instead of inserting it again.
        if (note.getId() == 0) {
            note.setId(new TransferNoteDao().insert(note));
        } else {
            new TransferNoteDao().update(note);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPointsSelected() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new TransferNoteFragment())
                .addToBackStack(null).commit();
    }

    @Override
    public void onMapSelected() {
        // This version has no map picker.
    }

    public void onNotePicked(TransferNoteModel note) {
        // Popping immediately restores the search fragment before it is handed the tip.
        getSupportFragmentManager().popBackStackImmediate();
        Tip tip = new Tip();
        tip.setName(note.getEndadr());
        tip.setPostion(new LatLonPoint(note.getEndLat(), note.getEndLon()));
        searchFragment.onTipClick(tip);
    }
}
