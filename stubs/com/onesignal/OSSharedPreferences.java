// Stand-in for the push SDK's preferences handle.
package com.onesignal;

public class OSSharedPreferences {
}
