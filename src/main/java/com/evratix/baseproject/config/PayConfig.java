/*
 * Converts amounts between yuan, fen and game currency through BigDecimal, so decimal inputs are
 * scaled without binary rounding error.
 */
package com.evratix.baseproject.config;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money conversions. Real money travels in fen (1 yuan = 100 fen); the game currency is worth
 * {@code ratio} units per yuan, so 1 fen buys ratio / 100 units.
 */
public class PayConfig {

    private static final int FEN_PER_YUAN = 100;

    public static double realCurrencyYuan2Fen(double yuan) {
        // Multiplying in double would give 110.00000000000001 for 1.1 yuan; through
        // BigDecimal.valueOf it stays 110.0.
        return BigDecimal.valueOf(yuan).multiply(BigDecimal.valueOf(FEN_PER_YUAN)).doubleValue();
    }

    public static double realCurrencyFen2Yuan(double fen) {
        return BigDecimal.valueOf(fen).divide(BigDecimal.valueOf(FEN_PER_YUAN)).doubleValue();
    }

    /**
     * Game currency for an amount of fen, as shown: whole amounts without decimals ("150"), others
     * with at most two ("1.5", "0.25"), rounded half up.
     */
    public static String realCurrency2GameCurrencyStr(double fen, int ratio) {
        // Example: 150 fen at ratio 100 is 15000 / 100 = 150.00, stripped to 1.5E+2 with scale -1,
        // which is reset to scale 0 and prints 150; 1 fen at ratio 25 gives 0.25.
        BigDecimal amount = BigDecimal.valueOf(fen).multiply(BigDecimal.valueOf(ratio))
                .divide(BigDecimal.valueOf(FEN_PER_YUAN), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros();
        return amount.scale() < 0 ? amount.setScale(0).toPlainString() : amount.toPlainString();
    }
}
