package takecare.net.task;

import com.zendaren.babymarket.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import takecare.net.bean.TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean;
import takecare.net.callback.TCLogisticsCallback;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TCLogisticsTaskTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private String track(String number) throws InterruptedException {
        final String[] answer = {null};
        new TCLogisticsTask(RuntimeEnvironment.getApplication(), number, "sf").execute(new TCLogisticsCallback() {
            @Override
            public void success(int total, int count, List<TCLogisticsResponseResultListBean> data) {
                answer[0] = count + " " + data.get(count - 1).getRemark();
            }

            @Override
            public void error(String code, String msg) {
                answer[0] = code + " " + msg;
            }
        });
        server.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void aWaybillsRouteIsTrackedAndAnUnknownOneRefused() throws Exception {
        assertEquals("2 快件已到达杭州西湖营业点，正在派送", track("SF1234567890"));
        assertEquals("204301 暂无物流信息", track("SF0000000000"));
    }
}
