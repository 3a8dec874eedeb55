package app.base.core.util.picture;

import android.util.Log;

import com.gardavia.module_base.utils.engine.GlideEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * What the picture picker asks the application for when it was restarted by the system: the image
 * loader, and a listener for a result that no screen is waiting for any more.
 */
public class PictureSelectorEngineImpl implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        return GlideEngine.createEngine();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                Log.i("PictureSelector", "result after restart: " + (result == null ? 0 : result.size()));
            }

            @Override
            public void onCancel() {
                Log.i("PictureSelector", "cancelled after restart");
            }
        };
    }
}
