/*
 * Persists a Letter property as JSON text through BaseConvert.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.Letter;

public class LetterConvert extends BaseConvert<Letter> {

}
