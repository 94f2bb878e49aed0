/*
 * Stores a list of CircleListBean as one JSON array string.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import java.util.List;

public class CircleListConvert extends BaseConvert<List<CircleListBean>> {

}
