package unnamed;

import android.os.Bundle;

/** Puts a screen's typed values into the state that BaseActivity keeps across recreation. */
public interface BundleSaver {
    void saveState(Bundle bundle);
}
