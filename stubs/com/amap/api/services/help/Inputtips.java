// Stand-in for the AMap search SDK (com.amap.api.services; its searches run in AMap's cloud): suggestions for typed text, taken from the local places (LocalPlaces) whose title contains
// it, those in the query's city first. The answer (code 1000, or 1900 when the data can't be read)
// comes on the main thread.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsListener target = listener;
        LocalPlaces.searchAsync(() -> {
            List<Tip> tips = new ArrayList<>();
            List<Tip> others = new ArrayList<>();
            for (LocalPlaces.Place place : LocalPlaces.load()) {
                if (query.keyword != null && place.item.getTitle().contains(query.keyword)) {
                    Tip tip = new Tip();
                    tip.setName(place.item.getTitle());
                    tip.setAddress(place.item.getSnippet());
                    tip.setDistrict(place.city);
                    tip.setPostion(place.item.getLatLonPoint());
                    (place.city.equals(query.city) ? tips : others).add(tip);
                }
            }
            tips.addAll(others);
            return tips;
        }, new ArrayList<Tip>(), (answer, rCode) -> {
            if (target != null) {
                target.onGetInputtips(answer, rCode);
            }
        });
    }
}
