// Stand-in for the AMap search SDK (com.amap.api.services; its searches run in AMap's cloud): a keyword search for places, run over the local places (LocalPlaces): a place matches when
// its title or type contains the keyword, lies in the search circle and, with city limit, in the
// query's city; nearest first when the bound asks so; then the asked page. The answer (code 1000,
// or 1900 when the data can't be read) comes on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Answers from the local places instead of AMap's cloud: the query's category filters nothing
 * here, unlike the SDK, where it limits results to that place type.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean cityLimit;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return String.valueOf(keyword).equals(String.valueOf(q.keyword))
                    && String.valueOf(category).equals(String.valueOf(q.category))
                    && String.valueOf(city).equals(String.valueOf(q.city))
                    && pageSize == q.pageSize && pageNum == q.pageNum && cityLimit == q.cityLimit;
        }

        @Override
        public int hashCode() {
            return (String.valueOf(keyword) + '|' + category + '|' + city).hashCode() * 31 + pageNum;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        LocalPlaces.searchAsync(() -> new PoiResult(query, search()), null, (answer, rCode) -> {
            if (target != null) {
                target.onPoiSearched(answer, rCode);
            }
        });
    }

    private ArrayList<PoiItem> search() throws Exception {
        List<LocalPlaces.Place> found = new ArrayList<>();
        for (LocalPlaces.Place place : LocalPlaces.load()) {
            // A null keyword becomes empty, which every title contains, so without a keyword every
            // place matches and only the city and circle filters narrow it.
            String keyword = query.keyword == null ? "" : query.keyword;
            boolean matches = place.item.getTitle().contains(keyword) || place.type.contains(keyword);
            if (matches && query.cityLimit && query.city != null && !query.city.isEmpty()) {
                matches = query.city.equals(place.city);
            }
            if (matches && bound != null) {
                matches = LocalPlaces.distance(bound.center, place.item.getLatLonPoint()) <= bound.radius;
            }
            if (matches) {
                found.add(place);
            }
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, new Comparator<LocalPlaces.Place>() {
                @Override
                public int compare(LocalPlaces.Place a, LocalPlaces.Place b) {
                    return Double.compare(LocalPlaces.distance(bound.center, a.item.getLatLonPoint()),
                            LocalPlaces.distance(bound.center, b.item.getLatLonPoint()));
                }
            });
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = query.pageNum * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            page.add(found.get(i).item);
        }
        return page;
    }
}
