/*
 * A storage contract for notices: paged reads, the last stored notice id and inserts.
 */
package com.alronor.csewallet.dao.contract;

import io.swagger.client.model.NoticeModel;

import java.util.List;

public interface NoticeDao2 {
    List<NoticeModel> findPage(int beginPos, String beginTime);

    String getLastNoticeId();

    long insert(NoticeModel model);
}
