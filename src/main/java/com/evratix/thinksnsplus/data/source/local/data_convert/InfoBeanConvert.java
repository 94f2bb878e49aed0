/*
 * Persists an InfoBean property as JSON text through BaseConvert.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;

public class InfoBeanConvert extends BaseConvert<InfoBean> {

}
