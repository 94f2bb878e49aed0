/*
 * Plain assertions on three helpers: emoji-aware length counting, separator-based colouring of
 * text spans, and currency conversion in PayConfig.
 */
package com.evratix.common.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.evratix.baseproject.config.PayConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Counting, colouring and money rules that screens show or gate on. */
@RunWith(RobolectricTestRunner.class)
public class TextAndMoneyRulesTest {

    @Test
    public void emojiCountsAsOneCharacter() {
        // The paid-post word limit counts what the reader sees: "ab" and two emoji are 4.
        assertEquals(4, ConvertUtils.stringLenghtDealForEmoji("ab\uD83D\uDE00\uD83D\uDC4D"));
        // A null string counts as 0 rather than failing.
        assertEquals(0, ConvertUtils.stringLenghtDealForEmoji(null));
    }

    @Test
    public void colorPhraseColoursTheMarkedPartAndDropsTheSeparators() {
        CharSequence text = ColorPhrase.from("likes <12>").withSeparator("<>")
                .innerColor(Color.RED).outerColor(Color.GRAY).format();
        // The angle brackets mark the inner part and are removed from the shown text.
        assertEquals("likes 12", text.toString());
        Spanned spanned = (Spanned) text;
        // After "likes ", "12" covers indices 6 to 8, and exactly one colour span sits there.
        ForegroundColorSpan[] inner = spanned.getSpans(6, 8, ForegroundColorSpan.class);
        assertEquals(1, inner.length);
        assertEquals(Color.RED, inner[0].getForegroundColor());
        assertEquals(6, spanned.getSpanStart(inner[0]));
        // The unmarked "likes" carries the outer colour.
        assertEquals(Color.GRAY, spanned.getSpans(0, 5, ForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void moneyConvertsBetweenFenYuanAndGameCurrency() {
        // 10.5 yuan is 1050 fen and 30 fen is 0.3 yuan, at 100 fen to the yuan.
        assertEquals(1050.0, PayConfig.realCurrencyYuan2Fen(10.5), 0);
        assertEquals(0.3, PayConfig.realCurrencyFen2Yuan(30), 0);
        // ratio is game units per yuan: 150 fen at 100 per yuan is 150, at 1 per yuan 1.5.
        assertEquals("150", PayConfig.realCurrency2GameCurrencyStr(150, 100));
        assertEquals("1.5", PayConfig.realCurrency2GameCurrencyStr(150, 1));
        // One fen at 1 per yuan shows as 0.01; it is not rounded away to 0.
        assertEquals("0.01", PayConfig.realCurrency2GameCurrencyStr(1, 1));
    }
}
