/*
 * Pairs the camera's lifecycle with the preview surface: onResume opens and configures the camera,
 * surfaceCreated stores the holder, and startPreview starts only once both exist, whichever comes
 * second. Frames come one at a time through a one-shot callback that onPreviewFrame re-arms after
 * each miss, while onPause clears it and releases the camera. A decoded text ends the screen with
 * a result.
 */
package takecare.app;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.lib.takecare.R;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import takecare.lib.base.BaseActivity;
import takecare.lib.util.ToastUtil;

/**
 * Reads a bar or QR code with the back camera and returns its text under "key_intent" with
 * RESULT_OK. The camera hands over one preview frame at a time through onPreviewFrame; ZXing
 * decodes it, and a frame without a code asks for the next one. The camera is a device: under
 * Robolectric there is none that films, so tests hand the screen a frame through the same
 * onPreviewFrame.
 */
public class TCCodeActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * One reader serves every frame; its hints are set in initView and it is reset after each
     * decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private SurfaceHolder holder;

    @Override
    public int create() {
        return R.layout.tc_activity_code;
    }

    @Override
    public void initView() {
        setToolbarTitle("扫一扫");
        reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        ((SurfaceView) findViewById(R.id.tc_code_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open throws a RuntimeException when the camera is busy or not allowed, and
            // returns null when there is no back camera; both leave camera null and close the
            // screen.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastUtil.show("无法打开相机");
            finish();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // The focus mode is set only when the device lists it, since setting an unsupported mode
        // fails.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // Turns only the on-screen preview to portrait; the frames stay landscape, which is why
        // decode rotates them.
        camera.setDisplayOrientation(90);
        startPreview();
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared before the camera stops and is released, so no frame arrives
            // for a released camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        if (camera == null || holder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            return;
        }
        camera.setOneShotPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text == null) {
            // The field is checked, not the argument, because onPause may have released and
            // cleared it; re-arming asks for exactly one more frame.
            if (this.camera != null) {
                this.camera.setOneShotPreviewCallback(this);
            }
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_intent", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The frame is landscape (YUV, luminance first); it is turned a quarter clockwise like the
     * portrait preview, so a bar code held across the screen reads across the frame.
     */
    private String decode(byte[] data, int width, int height) {
        // Only the first width times height bytes, the luminance plane, are read. Pixel (x, y)
        // moves to row x, column height-1-y: with width 4 and height 2, pixel (0, 0) lands at
        // index 1 and pixel (3, 1) at index 6, giving a 2 wide, 4 high image.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        try {
            // Width and height are passed swapped to match the rotated buffer, cropped to the
            // whole image and not mirrored.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false)))).getText();
        } catch (ReaderException e) {
            // A frame without a readable code gives null, and onPreviewFrame then asks for
            // another.
            return null;
        } finally {
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder stops startPreview from using a destroyed surface.
        this.holder = null;
    }
}
