package compat;

import android.os.VibrationEffect;

import androidx.annotation.RequiresApi;

public final class VibrationCompat {

    /** 200 ms at the default strength, like the pre-Oreo vibrate(200). */
    @RequiresApi(26)
    public static VibrationEffect createOneShot() {
        return VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
