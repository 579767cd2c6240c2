package unnamed;

import android.content.Intent;

/** Gets the results of the screens that a BaseActivity starts for result. */
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
