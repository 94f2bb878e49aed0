/*
 * Persists a QABean property as JSON text through BaseConvert.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.qa.QABean;

public class QABeanConvert extends BaseConvert<QABean> {

}
