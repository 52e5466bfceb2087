/*
 * Lists the charging piles of a station, one row each with the pile number, a parameter line and a
 * coloured status. The parameter line is built from the interface standard, the charging method,
 * and the power and voltage limits that the method selects.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.ChargingStationDetailInfoBody;

import java.util.List;

/**
 * 桩端详情-桩状态列表
 */
public class StateOfTheTerminalListAdapter extends BaseQuickAdapter<ChargingStationDetailInfoBody.ChargingPileListBean, BaseViewHolder> {


    public StateOfTheTerminalListAdapter(int layoutResId, List<ChargingStationDetailInfoBody.ChargingPileListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final ChargingStationDetailInfoBody.ChargingPileListBean data) {

        SuperTextView st_pileNumberValue  = helper.getView(R.id.st_pileNumberValue);
        SuperTextView st_pileParameters  = helper.getView(R.id.st_pileParameters);
        SuperTextView st_pileStatus  = helper.getView(R.id.st_pileStatus);

        st_pileNumberValue.setText(data.getChargingPileNo());

        String  interfaceStandard="";
        // Codes other than 1 and 2 leave the standard empty, so the parameter line then starts
        // with two spaces.
        switch (data.getInterfaceStandard()) {
            case 1:
                interfaceStandard= "国标2015";
                break;
            case 2:
                interfaceStandard= "国标2011";
                break;
                default:
        }

        String  powerData="";
        String voltageData="";
        String chargingMethod="";
        // AC (0) reads the lower limits and DC (1) reads the upper ones. For example, DC with an
        // upper power of 60 and an upper voltage of 750 gives "60kw  750v  直流". Any other method
        // code leaves all three parts empty.
        switch (data.getChargingMethod()) {
            case 0:
                powerData= data.getPowerLowerLimit()+"kw";
                voltageData= data.getVoltageLowerLimit()+"v";
                chargingMethod= "交流";
                break;
            case 1:
                powerData= data.getPowerUpperLimit()+"kw";
                voltageData= data.getVoltageUpperLimit()+"v";
                chargingMethod= "直流";
                break;
            default:
        }
        st_pileParameters.setText(interfaceStandard+ "  "+powerData+"  "+voltageData+"  "+chargingMethod);


        // Only status 2 shows in use. Status 1 and every other code show idle in the theme colour.
        switch (data.getStatus()) {
            case 1:
                st_pileStatus.setText("空闲中");
                st_pileStatus.setTextColor(ContextCompat.getColor(mContext,R.color.colorTheme));
                break;
            case 2:
                st_pileStatus.setText("使用中");
                st_pileStatus.setTextColor(ContextCompat.getColor(mContext,R.color.pile_use));
                break;
            default:
                st_pileStatus.setText("空闲中");
                st_pileStatus.setTextColor(ContextCompat.getColor(mContext,R.color.colorTheme));
        }


    }
}
