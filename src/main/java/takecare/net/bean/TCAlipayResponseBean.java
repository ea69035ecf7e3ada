/*
 * Gson fills this in TCAlipayCallback.intercept from keys with the same names as the fields. A
 * non-null Error sends the callback to error; otherwise the whole bean, with BillString and the
 * Bill's sign and sign_type, reaches success.
 */
package takecare.net.bean;

/**
 * The Alipay bill the server made: the order string to pay and its signature, or an error.
 */
public class TCAlipayResponseBean {

    private String Error;
    private String BillString;
    private Bill Bill;

    public String getError() {
        return Error;
    }

    public String getBillString() {
        return BillString;
    }

    public Bill getBill() {
        return Bill;
    }

    public static class Bill {

        private String sign;
        private String sign_type;

        public String getSign() {
            return sign;
        }

        public String getSign_type() {
            return sign_type;
        }
    }
}
