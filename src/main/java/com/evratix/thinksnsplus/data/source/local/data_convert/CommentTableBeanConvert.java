/*
 * Binds BaseConvert to CommentTableBean and adds no behavior of its own.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.comment.CommentTableBean;

public class CommentTableBeanConvert extends BaseConvert<CommentTableBean> {

}
