/*
 * Divides decimal strings to two places, rounding away from zero: "1" over "3" gives "0.34".
 */
package app.util;

import java.math.BigDecimal;

public class DecimalUtil {

    public static String divide2(String dividend, String divisor){
        return new BigDecimal(dividend).divide(new BigDecimal(divisor), 2, BigDecimal.ROUND_UP).toString();
    }
}
