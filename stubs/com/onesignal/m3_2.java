// Stand-in for the push SDK's preferences handle (shrunk name).
package com.onesignal;

public class m3_2 {
}
