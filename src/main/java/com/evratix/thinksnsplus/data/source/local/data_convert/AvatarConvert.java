/*
 * Persists an Avatar property as JSON text through BaseConvert's Gson.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.baseproject.base.Avatar;

public class AvatarConvert extends BaseConvert<Avatar> {

}
