package unlock;

import android.app.Activity;
import android.content.Context;

/** Unlocks the content once an ad was watched (or could not be loaded). */
public interface UnlockHandler {
    void unlock(Activity activity, Context context, String uid);
}
