// Stand-in for the AMap search SDK's place search (com.amap.api.services.poisearch.PoiSearch): no
// search service here. It searches the place list in places.json beside this file (under the
// working directory): places whose name or address holds the query's keyword (any place for an
// empty one), in the query's city when it names one, and within the bound's radius of its centre
// when a bound is set, nearest first; the page the query asks for, on the main looper. The query's
// category is not used: the list has no place types.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    /** The search SDK's success code. */
    static final int CODE_SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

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

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** The places of the data file, in its order. */
    private static List<PoiItem> places() {
        String file = Paths.get(System.getProperty("user.dir"), "stubs", "com", "amap", "api", "services", "poisearch", "places.json").toString();
        List<PoiItem> out = new ArrayList<>();
        try {
            JSONArray list = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getJSONArray("places");
            for (int i = 0; i < list.length(); i++) {
                JSONObject p = list.getJSONObject(i);
                PoiItem item = new PoiItem(String.valueOf(i + 1), new LatLonPoint(p.getDouble("latitude"), p.getDouble("longitude")),
                        p.getString("name"), p.getString("address"));
                item.setCityName(p.getString("city"));
                item.setAdCode(p.getString("adcode"));
                out.add(item);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read the places of " + file, e);
        }
        return out;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        String city = query.getCity() == null ? "" : query.getCity().trim();
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem p : places()) {
            if ((p.getTitle().contains(keyword) || p.getSnippet().contains(keyword)) && p.getCityName().startsWith(city)
                    && (bound == null || p.getLatLonPoint().distanceTo(bound.getCenter()) <= bound.getRange())) {
                found.add(p);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(a.getLatLonPoint().distanceTo(bound.getCenter()), b.getLatLonPoint().distanceTo(bound.getCenter()));
                }
            });
        }
        int from = Math.min(found.size(), (Math.max(query.getPageNum(), 1) - 1) * query.getPageSize());
        final PoiResult result = new PoiResult(query, new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.getPageSize()))),
                (found.size() + query.getPageSize() - 1) / query.getPageSize());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPoiSearched(result, CODE_SUCCESS);
                }
            }
        });
    }
}
