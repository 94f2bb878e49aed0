/*
 * Stores a list of Integer values as a JSON array string.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import java.util.List;

public class IntegerListConvert extends BaseConvert<List<Integer>> {

}
