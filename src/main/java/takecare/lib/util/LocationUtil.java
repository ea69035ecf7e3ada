package takecare.lib.util;

import android.app.Activity;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * Locates the device for an Activity that listens for the fixes itself.
 */
public class LocationUtil {

    private final LocationClient client = new LocationClient();

    public <T extends Activity & BDLocationListener> LocationUtil(T activity) {
        client.registerLocationListener(activity);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
