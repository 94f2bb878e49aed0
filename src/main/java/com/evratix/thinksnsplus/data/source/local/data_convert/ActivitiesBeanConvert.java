/*
 * Persists an ActivitiesBean property as its JSON text via BaseConvert.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;

public class ActivitiesBeanConvert extends BaseConvert<ActivitiesBean> {

}
