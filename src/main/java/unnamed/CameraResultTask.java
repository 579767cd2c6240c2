package unnamed;

import java.io.File;
import java.nio.file.Files;

import iskuld.com.client993540.view.WeShopAlbumView;

/**
 * Puts the camera's new picture into the selection strip. Every shot is written to the same
 * camera file, so the picture is first copied to a file of its own.
 */
final class CameraResultTask implements Runnable {
    private final AlbumActivityResultHandler handler;

    CameraResultTask(AlbumActivityResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        WeShopAlbumView view = handler.view;
        try {
            File shot = new File(WeShopAlbumView.getCameraPath(view));
            File copy = new File(shot.getParentFile(), "camera_" + System.currentTimeMillis() + ".jpg");
            Files.copy(shot.toPath(), copy.toPath());
            java.util.List items = WeShopAlbumView.getAlbumItems(view);
            items.add(items.size() - 1, new AlbumItem(1, copy.getAbsolutePath(), copy.getAbsolutePath()));
            WeShopAlbumView.setCount(view, items.size() - 1);
            WeShopAlbumView.getThumbAdapter(view).notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError("AppDebug", "Could not keep the camera picture.", e);
        }
        WeShopAlbumView.getLoadingDialog(view).dismiss();
    }
}
