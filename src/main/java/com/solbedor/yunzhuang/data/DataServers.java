/*
 * Builds the fixed filter list for a sectioned adapter: four header entries, each followed by its
 * option items (2, 1, 2 and 1), ten entries in all. Each call returns a new list, so callers may
 * modify it. Only the first header passes true as its third argument.
 */
package com.solbedor.yunzhuang.data;

import com.solbedor.yunzhuang.model.MySection;
import com.solbedor.yunzhuang.model.ScreenOutsideList;

import java.util.ArrayList;
import java.util.List;

public class DataServers {

    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * method.
     */
    private DataServers() {
    }

    public static List<MySection> buildFilterSections(){

        List<MySection> dataList = new ArrayList<>();

        dataList.add(new MySection(true,"充电接口",true));
        dataList.add(new MySection(new ScreenOutsideList("","国际2011")));
        dataList.add(new MySection(new ScreenOutsideList("","国际2015")));

        dataList.add(new MySection(true,"属性",false));
        dataList.add(new MySection(new ScreenOutsideList("","公共")));

        dataList.add(new MySection(true,"充电方式",false));
        dataList.add(new MySection(new ScreenOutsideList("","直流快充")));
        dataList.add(new MySection(new ScreenOutsideList("","交流慢充")));

        dataList.add(new MySection(true,"停车费",false));
        dataList.add(new MySection(new ScreenOutsideList("","免费")));

        return dataList;
    }

}
