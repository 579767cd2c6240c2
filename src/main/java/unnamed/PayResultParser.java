package unnamed;

/** Reads the secure payer's result string; verify tells whether its signature matches the server's. */
public class PayResultParser {
    private final String raw;

    public PayResultParser(String raw) {
        this.raw = raw;
    }

    /** 1 when the result is signed with another value than checkValue, else 0. */
    public int verify(String checkValue) {
        int at = raw.indexOf("sign=\"");
        if (at < 0) {
            return 0;
        }
        String sign = raw.substring(at + 6, raw.indexOf('"', at + 6));
        return sign.equals(checkValue) ? 0 : 1;
    }
}
