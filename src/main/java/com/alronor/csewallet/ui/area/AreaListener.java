/*
 * The host receives the chosen list position, then the chosen city and company, and finally a
 * switch request with a city code and cartoonid; both are Integer, so either can be null.
 */
package com.alronor.csewallet.ui.area;

import io.swagger.client.model.AlreadyOpenCityModel;
import io.swagger.client.model.CartoonCompanyModel;

/**
 * The steps of the area wizard report to their host through this interface.
 */
public interface AreaListener {

    void onCitySelected(int position);

    void onCompanySelected(AlreadyOpenCityModel alreadyOpenCityModel, CartoonCompanyModel cartoonCompanyModel);

    void onSwitchArea(Integer citycode, Integer cartoonid);
}
