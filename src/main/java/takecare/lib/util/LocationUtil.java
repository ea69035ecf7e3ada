/*
 * Registers the listener once, in the constructor, on one LocationClient, so fixes reach that
 * listener from start() until stop().
 */
package takecare.lib.util;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * Locates the device for a screen that listens for the fixes itself.
 */
public class LocationUtil {

    private final LocationClient client = new LocationClient();

    public LocationUtil(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
