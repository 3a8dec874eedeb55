package app.util;

public class Base64Decoder {

    // 编码表
    private static final char[] legalChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
    /**
     * Only chars below 256 are looked up. Every entry not set below stays -1, including '=', so
     * padding is skipped like any other invalid char.
     */
    private static byte[] decodeTable = new byte[256];

    static {
        for (int i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }
        for (int i = 'A'; i <= 'Z'; i++)
            decodeTable[i] = (byte) (i - 'A'); /* 0 to 25 */
        for (int i = 'a'; i <= 'z'; i++)
            decodeTable[i] = (byte) (i + 26 - 'a');   /* 26 to 51 */
        for (int i = '0'; i <= '9'; i++)
            decodeTable[i] = (byte) (i + 52 - '0'); /* 52 to 61 */
        decodeTable['+'] = 62;  /* 62 */
        decodeTable['/'] = 63;  /* 63 */
    }

    public static String decode(String s) {
        // The decoded bytes are turned into text with the platform default charset.
        return new String(decodeToBytes(s.toCharArray()));
    }

    public static byte[] decodeToBytes(char[] data) {
        int tempLen = data.length;
        for (int ix = 0; ix < data.length; ix++) {
            if ((data[ix] > 255) || decodeTable[data[ix]] < 0) {
                --tempLen; // ignore non-valid chars and padding
            }
        }
        // 计算实际长度：每4个char对应3个byte
        int len = (tempLen / 4) * 3;
        if (tempLen % 4 == 3) {
            len += 2; // 余下3个char对应2个byte
        }
        if (tempLen % 4 == 2) {
            len++;// 余下2个char对应1个byte
        }
        byte[] out = new byte[len];

        int shift = 0; // # of excess bits stored in accum
        int accum = 0; // excess bits
        int index = 0;

        // we now go through the entire array (NOT using the 'tempLen' value)
        for (int ix = 0; ix < data.length; ix++) {
            // Chars above 255 would index past the table, so they count as invalid before the
            // lookup.
            int value = data[ix] > 255 ? -1 : decodeTable[data[ix]];

            if (value >= 0) // skip over non-code
            {
                accum <<= 6; // bits shift up by 6 each time thru
                shift += 6; // loop, with new bits being put in
                accum |= value; // at the bottom.
                if (shift >= 8) // whenever there are 8 or more shifted in,
                {
                    shift -= 8; // write them out (from the top, leaving any
                    out[index++] = // excess at the bottom for next iteration.
                            (byte) ((accum >> shift) & 0xff);
                }
            }
        }

        if (index != out.length) {
            throw new Error("Miscalculated data length (wrote " + index
                    + " instead of " + out.length + ")");
        }
        return out;
    }

}
