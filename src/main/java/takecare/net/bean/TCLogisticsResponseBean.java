/*
 * Gson fills this in TCLogisticsCallback.intercept. error_code and result decide between the route
 * and an error, and reason is passed on as the error message. The nested list type holds one
 * timestamped remark per point, and setRemark lets a caller replace a point's text after parsing.
 */
package takecare.net.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracking service's answer: error_code 0 and the route in result.list, or a code and reason.
 */
public class TCLogisticsResponseBean {

    private int error_code;
    private String reason;
    private TCLogisticsResponseResultBean result;

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }

    public TCLogisticsResponseResultBean getResult() {
        return result;
    }

    public static class TCLogisticsResponseResultBean {

        /**
         * Starts as an empty list, so a result without a list key gives an empty route rather than
         * null.
         */
        private List<TCLogisticsResponseResultListBean> list = new ArrayList<>();

        public List<TCLogisticsResponseResultListBean> getList() {
            return list;
        }

        /**
         * One point of the route.
         */
        public static class TCLogisticsResponseResultListBean {

            private String datetime;
            private String remark;

            public String getDatetime() {
                return datetime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
