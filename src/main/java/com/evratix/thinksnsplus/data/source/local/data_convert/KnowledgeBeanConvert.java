/*
 * Persists a KownledgeBean property as JSON text through BaseConvert.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;

public class KnowledgeBeanConvert extends BaseConvert<KownledgeBean> {

}
