/*
 * Persists a MineVipBean property as JSON text through BaseConvert.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;

public class MineVipBeanConvert extends BaseConvert<MineVipBean> {

}
