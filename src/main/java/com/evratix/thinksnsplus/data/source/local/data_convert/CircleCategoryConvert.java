/*
 * Stores a CircleCategoryBean property as a JSON string via BaseConvert.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;

public class CircleCategoryConvert extends BaseConvert<CircleCategoryBean> {

}
