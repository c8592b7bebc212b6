/*
 * A storage contract that loads and saves a single service record.
 */
package com.alronor.csewallet.dao.contract;

import io.swagger.client.model.ServiceModel;

public interface ServiceDao2 {
    ServiceModel load();

    long save(ServiceModel model);
}
