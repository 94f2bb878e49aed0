/*
 * Persists a PaidNote property as JSON text through BaseConvert.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.PaidNote;

public class PaidNoteConverter extends BaseConvert<PaidNote> {

}
