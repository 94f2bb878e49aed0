/*
 * Persists a QATopicListBean property as JSON text through BaseConvert.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

public class QATopicListBeanConvert extends BaseConvert<QATopicListBean> {

}
